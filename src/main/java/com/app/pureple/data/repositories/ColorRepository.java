/*
 * FilterModel repository over a ColorMapper and a TableDao; createColor passes its model unchanged
 * to the inherited create.
 */
package com.app.pureple.data.repositories;

import com.app.pureple.data.helpers.TableDao;
import com.app.pureple.data.mapper.ColorMapper;
import com.app.pureple.data.models.FilterModel;

public class ColorRepository extends BaseRepository<FilterModel> {

    public ColorRepository(ColorMapper mapper, TableDao dao) {
        super(mapper, dao);
    }

    public void createColor(FilterModel model) {
        create(model);
    }
}
