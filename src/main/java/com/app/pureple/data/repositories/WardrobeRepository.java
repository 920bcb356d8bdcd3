/*
 * EntityModel repository over a WardrobeMapper and a TableDao that narrows the base name matching
 * to each item's own categories.
 */
package com.app.pureple.data.repositories;

import android.content.ContentValues;

import com.app.pureple.data.helpers.TableDao;
import com.app.pureple.data.mapper.WardrobeMapper;
import com.app.pureple.data.models.EntityModel;
import com.app.pureple.data.models.FilterModel;

public class WardrobeRepository extends BaseRepository<EntityModel> {

    public WardrobeRepository(WardrobeMapper mapper, TableDao dao) {
        super(mapper, dao);
    }

    /**
     * "categoryName" picks the items one of whose categories has that name.
     */
    @Override
    protected boolean matches(ContentValues row, EntityModel model, String name) {
        // Items with null categories never match, the row values play no part, and the first
        // category with an equal name ends the loop.
        if (model.getCategories() != null) {
            for (FilterModel category : model.getCategories()) {
                if (name.equals(category.getName())) {
                    return true;
                }
            }
        }
        return false;
    }
}
