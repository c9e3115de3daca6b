// Stand-in for the AdMob SDK's AdListener: not the real service; the callbacks InterstitialAd
// makes, each doing nothing by default.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
