package com.app.pureple.utils;

/**
 * The attribute kinds, in the filter screen's tab order.
 */
public enum FilterType {
    CATEGORY, OCCASION, SEASON, COLOR, BRAND, SIZE, LOCATION, MATERIAL, STATUS, PATTERN
}
