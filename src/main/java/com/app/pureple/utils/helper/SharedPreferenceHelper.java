/*
 * Each getter reads one key of a single private preferences file and falls back to false, 0 or
 * null when the key is absent. Each setter writes one key with apply, which queues the disk write
 * and returns at once; a getter called right after still sees the new value.
 */
package com.app.pureple.utils.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.app.pureple.utils.App;

/**
 * The app's settings, kept in the application's SharedPreferences and read fresh on each call.
 */
public class SharedPreferenceHelper {

    private static final String PREFS_NAME = "pureple_prefs";
    /**
     * Written by BillingHelper from the store's purchases, and returned as it stands when the
     * store can't be reached or queried.
     */
    private static final String KEY_SUBSCRIPTION = "has_subscription";
    private static final String KEY_TEMP_EMAIL = "temp_email";
    private static final String KEY_FCM_TOKEN = "fcm_token";
    private static final String KEY_OUTFIT_CREATED = "outfit_created";
    private static final String KEY_STYLE_COUNT = "style_count";
    /**
     * Once InAppReviewHelper has set this, it never opens the store page again.
     */
    private static final String KEY_FIRST_LIKE_DONE = "first_like_done";
    private static final String KEY_PUSH_ENDPOINT = "push_endpoint";

    private static SharedPreferenceHelper instance;

    /**
     * The object keeps no state of its own: every call goes back to the preferences file.
     */
    public static SharedPreferenceHelper getInstance() {
        if (instance == null) instance = new SharedPreferenceHelper();
        return instance;
    }

    private SharedPreferences prefs() {
        return App.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public boolean hasSubscription() {
        return prefs().getBoolean(KEY_SUBSCRIPTION, false);
    }

    public void saveSubscription(boolean hasSubscription) {
        prefs().edit().putBoolean(KEY_SUBSCRIPTION, hasSubscription).apply();
    }

    public String getTempEmail() {
        return prefs().getString(KEY_TEMP_EMAIL, null);
    }

    public void saveTempEmail(String email) {
        prefs().edit().putString(KEY_TEMP_EMAIL, email).apply();
    }

    public String getFCMToken() {
        return prefs().getString(KEY_FCM_TOKEN, null);
    }

    public void saveFCMToken(String token) {
        prefs().edit().putString(KEY_FCM_TOKEN, token).apply();
    }

    public boolean getOutfitCreated() {
        return prefs().getBoolean(KEY_OUTFIT_CREATED, false);
    }

    public void saveOutfitCreated(boolean created) {
        prefs().edit().putBoolean(KEY_OUTFIT_CREATED, created).apply();
    }

    public int getStyleCount() {
        return prefs().getInt(KEY_STYLE_COUNT, 0);
    }

    public void saveStyleCount(int count) {
        prefs().edit().putInt(KEY_STYLE_COUNT, count).apply();
    }

    public boolean getFirstLikeDone() {
        return prefs().getBoolean(KEY_FIRST_LIKE_DONE, false);
    }

    public void saveFirstLikeDone(boolean done) {
        prefs().edit().putBoolean(KEY_FIRST_LIKE_DONE, done).apply();
    }

    /**
     * Where Utility.sendFirebasePush posts; unset (null) means pushes are not sent.
     */
    public String getPushEndpoint() {
        // Null also covers the case where nothing has ever been written under this key.
        return prefs().getString(KEY_PUSH_ENDPOINT, null);
    }
}
