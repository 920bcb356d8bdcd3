/*
 * Loads asset fonts by file name and keeps each Typeface in a static map, so every view after the
 * first gets the same instance.
 */
package com.app.pureple.utils.view;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * The fonts in assets, each loaded once.
 */
final class RobotoFonts {

    static final String REGULAR = "Roboto-Regular.ttf";
    static final String BOLD = "Roboto-Bold.ttf";

    private static final Map<String, Typeface> CACHE = new HashMap<>();

    static Typeface get(Context context, String asset) {
        Typeface typeface = CACHE.get(asset);
        // On a miss (the first request for that asset name), the font file is read once and
        // stored. Later calls return the stored instance.
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), asset);
            CACHE.put(asset, typeface);
        }
        return typeface;
    }
}
