// Stand-in for Google Mobile Ads' AdError (not the real library): an ad failed to load or show.
package com.google.android.gms.ads;

public class AdError {

    AdError() {
    }
}
