/*
 * Converts outfit rows to OutfitModel and back. img_url and notes are copied as they are.
 * occasions and seasons are stored as JSON arrays of id and name pairs, and no other fields are
 * kept.
 */
package com.app.pureple.data.mapper;

import android.content.ContentValues;

import com.app.pureple.data.models.OutfitModel;

public class OutfitMapper extends BaseMapper<OutfitModel> {

    @Override
    public OutfitModel toModel(ContentValues row) {
        OutfitModel model = new OutfitModel();
        model.setId(row.getAsLong("id"));
        model.setImgUrl(row.getAsString("img_url"));
        model.setNotes(row.getAsString("notes"));
        // The names read here are the ones saved with the outfit. Unlike WardrobeMapper, this
        // mapper does not look up current names by id.
        model.setOccasions(filtersFromJson(row.getAsString("occasions")));
        model.setSeasons(filtersFromJson(row.getAsString("seasons")));
        return model;
    }

    @Override
    public ContentValues toRow(OutfitModel model) {
        ContentValues row = new ContentValues();
        row.put("img_url", model.getImgUrl());
        row.put("notes", model.getNotes());
        row.put("occasions", filtersToJson(model.getOccasions()));
        row.put("seasons", filtersToJson(model.getSeasons()));
        return row;
    }
}
