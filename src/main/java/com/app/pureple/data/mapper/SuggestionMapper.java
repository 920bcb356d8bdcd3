/*
 * Converts suggestion rows to SuggestionModel and back. entity_ids is kept as a JSON array of
 * strings, while is_liked and image are kept as plain integers.
 */
package com.app.pureple.data.mapper;

import android.content.ContentValues;

import com.app.pureple.data.models.SuggestionModel;

public class SuggestionMapper extends BaseMapper<SuggestionModel> {

    @Override
    public SuggestionModel toModel(ContentValues row) {
        SuggestionModel model = new SuggestionModel();
        model.setId(row.getAsLong("id"));
        model.setEntityIds(stringsFromJson(row.getAsString("entity_ids")));
        model.setIsLiked(row.getAsBoolean("is_liked"));
        model.setImage(row.getAsInteger("image"));
        return model;
    }

    @Override
    public ContentValues toRow(SuggestionModel model) {
        ContentValues row = new ContentValues();
        row.put("entity_ids", stringsToJson(model.getEntityIds()));
        // The is_liked and image columns are NOT NULL, so both values must be set before the row
        // is inserted.
        row.put("is_liked", model.getIsLiked());
        row.put("image", model.getImage());
        return row;
    }
}
