package com.app.pureple.utils.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Asks for a review once: the first time the user likes an outfit it opens the app's store page.
 */
public class InAppReviewHelper {

    private final Context context;

    public InAppReviewHelper(Context context) {
        this.context = context;
    }

    public void checkFirstTimeLikeOutfit(Activity activity) {
        SharedPreferenceHelper preferenceHelper = SharedPreferenceHelper.getInstance();
        if (preferenceHelper.getFirstLikeDone()) return;
        preferenceHelper.saveFirstLikeDone(true);
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
    }
}
