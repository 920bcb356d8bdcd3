/*
 * Serves as the shared converter for every attribute table's mapper. toModel copies id, name and
 * is_opened. toRow writes back only name and is_opened, so the id comes from the insert or from
 * the update's where clause.
 */
package com.app.pureple.data.mapper;

import android.content.ContentValues;

import com.app.pureple.data.models.FilterModel;

/**
 * An attribute row {id, name, is_opened} and its FilterModel.
 */
public class FilterMapper extends BaseMapper<FilterModel> {

    @Override
    public FilterModel toModel(ContentValues row) {
        FilterModel model = new FilterModel();
        model.setId(row.getAsLong("id"));
        model.setName(row.getAsString("name"));
        // The 0 or 1 stored in is_opened reads back as false or true.
        model.setOpened(row.getAsBoolean("is_opened"));
        return model;
    }

    @Override
    public ContentValues toRow(FilterModel model) {
        ContentValues row = new ContentValues();
        row.put("name", model.getName());
        row.put("is_opened", model.isOpened());
        return row;
    }
}
