/*
 * Converts wardrobe rows to EntityModel and back. Scalar columns are copied as they are.
 * extra_images is stored as a JSON string array, and the ten attribute lists as JSON arrays of id
 * and name pairs. toModel also refreshes each category's name from the category table, one lookup
 * per category of each item; reading 20 items with 2 categories each costs 40 extra queries. toRow
 * writes every column except id, so an update replaces all of an item's stored data.
 */
package com.app.pureple.data.mapper;

import android.content.ContentValues;

import com.app.pureple.data.models.EntityModel;
import com.app.pureple.data.models.FilterModel;
import com.app.pureple.data.models.WardrobeModel;
import com.app.pureple.data.repositories.CategoryRepository;

/**
 * A wardrobe row and its EntityModel. images and selectedIndex are screen state and not stored.
 */
public class WardrobeMapper extends BaseMapper<EntityModel> {
    /**
     * Used only by toModel, to look up current category names by id.
     */
    private final CategoryRepository categoryRepository;

    public WardrobeMapper(CategoryRepository categoryRepository) {
        this.categoryRepository = categoryRepository;
    }

    @Override
    public EntityModel toModel(ContentValues row) {
        EntityModel model = new EntityModel();
        model.setId(row.getAsLong("id"));
        model.setImgUrl(row.getAsString("img_url"));
        model.setNotes(row.getAsString("notes"));
        model.setUploadedImageName(row.getAsString("uploaded_image_name"));
        model.setUploadedByUser(row.getAsString("uploaded_by_user"));
        model.setIsPrivate(row.getAsBoolean("is_private"));
        // price is read from a REAL column, and a NULL price stays null.
        model.setPrice(row.getAsFloat("price"));
        model.setExtraImages(stringsFromJson(row.getAsString("extra_images")));
        model.setCategories(filtersFromJson(row.getAsString("categories")));
        model.setOccasions(filtersFromJson(row.getAsString("occasions")));
        model.setSeasons(filtersFromJson(row.getAsString("seasons")));
        model.setColors(filtersFromJson(row.getAsString("colors")));
        model.setBrands(filtersFromJson(row.getAsString("brands")));
        model.setSizes(filtersFromJson(row.getAsString("sizes")));
        model.setLocations(filtersFromJson(row.getAsString("locations")));
        model.setMaterials(filtersFromJson(row.getAsString("materials")));
        model.setStatuses(filtersFromJson(row.getAsString("statuses")));
        model.setPatterns(filtersFromJson(row.getAsString("patterns")));
        // Screens group items by category name, so a renamed category's current name is read by id.
        if (model.getCategories() != null) {
            for (FilterModel category : model.getCategories()) {
                // A category with no id, or whose row has been deleted, keeps the name stored in
                // the item's JSON. For example, if the JSON holds {4, "Tops"} and category 4 is
                // now "Shirts", the model shows "Shirts". The stored JSON changes only when the
                // item is written again.
                WardrobeModel stored = category.getId() == null ? null : categoryRepository.get(category.getId());
                if (stored != null) {
                    category.setName(stored.getName());
                }
            }
        }
        return model;
    }

    @Override
    public ContentValues toRow(EntityModel model) {
        ContentValues row = new ContentValues();
        row.put("img_url", model.getImgUrl());
        row.put("notes", model.getNotes());
        row.put("uploaded_image_name", model.getUploadedImageName());
        row.put("uploaded_by_user", model.getUploadedByUser());
        // The boolean is stored as 0 or 1 in an INTEGER column.
        row.put("is_private", model.getIsPrivate());
        row.put("price", model.getPrice());
        row.put("extra_images", stringsToJson(model.getExtraImages()));
        // The categories are written with the names currently in the model, which toModel may
        // already have refreshed.
        row.put("categories", filtersToJson(model.getCategories()));
        row.put("occasions", filtersToJson(model.getOccasions()));
        row.put("seasons", filtersToJson(model.getSeasons()));
        row.put("colors", filtersToJson(model.getColors()));
        row.put("brands", filtersToJson(model.getBrands()));
        row.put("sizes", filtersToJson(model.getSizes()));
        row.put("locations", filtersToJson(model.getLocations()));
        row.put("materials", filtersToJson(model.getMaterials()));
        row.put("statuses", filtersToJson(model.getStatuses()));
        row.put("patterns", filtersToJson(model.getPatterns()));
        return row;
    }
}
