/* Stand-in for Google Mobile Ads' interstitial, an ad service not rebuilt here: no ad ever loads, so its listener is never called. */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
    }

    public void setAdListener(AdListener adListener) {
    }

    /**
     * Shows nothing; the real one displays a loaded full-screen ad.
     */
    public void show() {
    }
}
