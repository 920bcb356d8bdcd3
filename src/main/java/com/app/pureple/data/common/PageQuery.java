package com.app.pureple.data.common;

import java.util.HashMap;
import java.util.Map;

/**
 * Filters for page and get. The only key is "categoryName": the row's name equals the value
 * (for wardrobe items: one of the item's categories has that name).
 */
public class PageQuery {
    private final Map<String, String> values = new HashMap<>();

    public void add(String key, String value) {
        values.put(key, value);
    }

    public String get(String key) {
        return values.get(key);
    }
}
