package com.app.pureple.data.mapper;

import android.content.ContentValues;

import com.app.pureple.data.models.WardrobeModel;

/**
 * A category row {id, name, is_opened} and its WardrobeModel; images are left for the caller.
 */
public class CategoryMapper extends BaseMapper<WardrobeModel> {

    @Override
    public WardrobeModel toModel(ContentValues row) {
        WardrobeModel model = new WardrobeModel();
        model.setId(row.getAsLong("id"));
        model.setName(row.getAsString("name"));
        model.setOpened(row.getAsBoolean("is_opened"));
        return model;
    }

    @Override
    public ContentValues toRow(WardrobeModel model) {
        ContentValues row = new ContentValues();
        row.put("name", model.getName());
        row.put("is_opened", model.isOpened());
        return row;
    }
}
