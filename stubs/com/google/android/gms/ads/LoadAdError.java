// Stand-in for Google Mobile Ads' LoadAdError (not the real library): no ad was found to load.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError() {
    }
}
