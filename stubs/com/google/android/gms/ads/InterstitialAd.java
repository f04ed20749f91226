// Stand-in for the Google Mobile Ads SDK's interstitial: every load succeeds at once, and show()
// only records that it was called.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public boolean shown;
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    public void loadAd(AdRequest request) {
        // With no listener set this throws NullPointerException; the SDK needs no listener.
        listener.onAdLoaded();
    }

    public void show() {
        shown = true;
    }
}
