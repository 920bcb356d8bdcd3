// Stand-in for Google Mobile Ads' AdLoadCallback (not the real library). The stand-in never
// loads an ad, so only onAdFailedToLoad is ever called.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {

    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
