/*
 * Gives access to the category table through BaseRepository. createCategory simply inserts the
 * category. deleteCategoryWithImages deletes the category row and then walks every wardrobe item
 * from the WardrobeRepository held by DatabaseHelper. It rewrites each item that carried the
 * category and sends the uploaded ones to the Firebase user repository. All of this runs
 * synchronously, one item at a time.
 */
package com.app.pureple.data.repositories;

import com.app.pureple.data.common.PageInput;
import com.app.pureple.data.common.PageQuery;
import com.app.pureple.data.helpers.DaoHelper;
import com.app.pureple.data.helpers.DatabaseHelper;
import com.app.pureple.data.helpers.TableDao;
import com.app.pureple.data.mapper.CategoryMapper;
import com.app.pureple.data.models.EntityModel;
import com.app.pureple.data.models.FilterModel;
import com.app.pureple.data.models.WardrobeModel;
import com.app.pureple.firebase.firebase_helper.FirebaseDbHelper;

import java.util.List;

public class CategoryRepository extends BaseRepository<WardrobeModel> {

    public CategoryRepository(CategoryMapper mapper, TableDao dao) {
        super(mapper, dao);
    }

    public void createCategory(WardrobeModel model) {
        create(model);
    }

    /**
     * Deletes the category and takes it off every item that carries it; an item left with none
     * gets "Not Categorized". The shared copies of the user's uploaded items among them get the
     * new properties.
     */
    public void deleteCategoryWithImages(WardrobeModel category, List<String> uploadedImageNames) {
        // The row is deleted first. Items still hold the category's id in their JSON, and the loop
        // matches them by that id, not by name.
        delete(category.getId());
        PageQuery query = new PageQuery();
        query.add("categoryName", DaoHelper.NOT_CATEGORIZED);
        // The fallback category is found by name, and its id and name are copied into any item
        // left with no category.
        WardrobeModel notCategorized = get(query);
        WardrobeRepository wardrobeRepository = DatabaseHelper.getInstance().getWardrobeRepository();
        for (EntityModel item : wardrobeRepository.page(new PageInput()).items) {
            if (item.getCategories() == null
                    || !item.getCategories().removeIf(filter -> category.getId().equals(filter.getId()))) {
                continue;
            }
            if (item.getCategories().isEmpty()) {
                FilterModel filter = new FilterModel();
                filter.setId(notCategorized.getId());
                filter.setName(notCategorized.getName());
                item.getCategories().add(filter);
            }
            // The whole item row is rewritten from the model. This also stores any category names
            // that were refreshed when the item was read.
            wardrobeRepository.update(item.getId(), item);
            // Only items whose uploaded image name is in the given list are pushed to Firebase, so
            // the list must not be null.
            if (uploadedImageNames.contains(item.getUploadedImageName())) {
                FirebaseDbHelper.getInstance().getUserRepository()
                        .updateImageWithProperty(item.getUploadedImageName(), item);
            }
        }
    }
}
