/*
 * Sets up app-wide services once in onCreate and exposes them through the static instance.
 * getInstance and hasNetwork only work after onCreate has stored that instance. The interstitial
 * ad arrives asynchronously: createAndLoadInterstitialAd clears the field and onAdLoaded fills it
 * later, so getInterstitialAd returns null while a load is pending, after a failed load, or for a
 * subscriber.
 */
package com.app.pureple.utils;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.app.pureple.R;
import com.app.pureple.data.helpers.DatabaseHelper;
import com.app.pureple.utils.helper.BillingHelper;
import com.app.pureple.utils.helper.SharedPreferenceHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * The application: creates the local database, the shared filters, the image loader, Firebase and
 * the billing helper, and holds the loaded interstitial ad. No ad is loaded for a subscriber.
 */
public class App extends Application {

    /**
     * Set first thing in onCreate, and null before that.
     */
    private static App instance;

    private FirebaseAuth auth;
    private FirebaseFirestore firebaseDatabase;
    private StorageReference storageRef;
    private BillingHelper billingHelper;
    private InterstitialAd interstitialAd;

    public static App getInstance() {
        return instance;
    }

    public static boolean hasNetwork() {
        ConnectivityManager manager = (ConnectivityManager) instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network gives null, which is reported as false.
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored before the other services are set up, so any of them can already reach
        // getInstance.
        instance = this;
        DatabaseHelper.init(this);
        Filters.init();
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        FirebaseApp.initializeApp(this);
        auth = FirebaseAuth.getInstance();
        firebaseDatabase = FirebaseFirestore.getInstance();
        storageRef = FirebaseStorage.getInstance().getReference();
        // The token arrives asynchronously and is saved only on success.
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(token -> SharedPreferenceHelper.getInstance().saveFCMToken(token));
        MobileAds.initialize(this);
        billingHelper = new BillingHelper(this);
    }

    public FirebaseAuth getAuth() {
        return auth;
    }

    public FirebaseFirestore getFirebaseDatabase() {
        return firebaseDatabase;
    }

    /**
     * The root of storage; callers reach files with child(path).
     */
    public StorageReference getStorageRef() {
        return storageRef;
    }

    public BillingHelper getBillingHelper() {
        return billingHelper;
    }

    public void createAndLoadRewardedAd(Context context) {
        // Subscribers get no ad request.
        if (SharedPreferenceHelper.getInstance().hasSubscription()) return;
        RewardedAd.load(context, getString(R.string.rewarded_ad_unit_id), new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
        });
    }

    /**
     * Drops the ad held so far (it is shown once) and requests the next one.
     */
    public void createAndLoadInterstitialAd(Context context) {
        interstitialAd = null;
        // A subscriber is left with null after the clear above.
        if (SharedPreferenceHelper.getInstance().hasSubscription()) return;
        InterstitialAd.load(context, getString(R.string.interstitial_unit_id), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                // Runs later, when the load completes; only then does getInterstitialAd return an
                // ad.
                interstitialAd = ad;
            }
        });
    }

    public InterstitialAd getInterstitialAd() {
        return interstitialAd;
    }
}
