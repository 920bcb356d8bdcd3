/*
 * Base for every row-to-model converter. Subclasses write toModel and toRow, and use the static
 * helpers to store lists as JSON text in one column. A null list is stored as SQL NULL and reads
 * back as null, while an empty list round-trips as "[]". Malformed JSON surfaces as an unchecked
 * IllegalStateException.
 */
package com.app.pureple.data.mapper;

import android.content.ContentValues;

import com.app.pureple.data.common.IModel;
import com.app.pureple.data.models.FilterModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a table row into a new model and back. Lists are kept as JSON text; a null list stays null.
 */
public abstract class BaseMapper<M extends IModel> {

    public abstract M toModel(ContentValues row);

    /**
     * The row without its id, for an insert or a whole-row update.
     */
    public abstract ContentValues toRow(M model);

    /**
     * Keeps only each filter's id and name.
     */
    static String filtersToJson(List<FilterModel> filters) {
        // A missing list passes through as null, so the column stays NULL rather than "[]".
        if (filters == null) {
            return null;
        }
        try {
            JSONArray array = new JSONArray();
            for (FilterModel filter : filters) {
                // For example, a filter with id 3 and name "Red" becomes {"id":3,"name":"Red"}.
                // With org.json, putting a null id drops the key, and the read side handles that.
                // Every other FilterModel field is lost here.
                array.put(new JSONObject().put("id", filter.getId()).put("name", filter.getName()));
            }
            return array.toString();
        } catch (JSONException e) {
            // The JSONException is wrapped so that callers need no checked-exception handling.
            throw new IllegalStateException(e);
        }
    }

    static List<FilterModel> filtersFromJson(String json) {
        if (json == null) {
            return null;
        }
        try {
            JSONArray array = new JSONArray(json);
            List<FilterModel> filters = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                FilterModel filter = new FilterModel();
                // A missing id key reads back as null rather than 0.
                filter.setId(object.has("id") ? object.getLong("id") : null);
                // A missing name reads back as null.
                filter.setName(object.optString("name", null));
                filters.add(filter);
            }
            return filters;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    static String stringsToJson(List<String> strings) {
        // Each string becomes one element of a JSON array, for example ["a.jpg","b.jpg"].
        return strings == null ? null : new JSONArray(strings).toString();
    }

    static List<String> stringsFromJson(String json) {
        if (json == null) {
            return null;
        }
        try {
            JSONArray array = new JSONArray(json);
            List<String> strings = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                // getString reads each element back in its stored order.
                strings.add(array.getString(i));
            }
            return strings;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
