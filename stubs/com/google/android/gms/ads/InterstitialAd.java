// Stand-in for Google Mobile Ads' interstitial (an ad service, not served here): loaded only when
// MobileAds.setAdsAvailable(true) was called; shown, it opens and closes.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private AdListener listener = new AdListener() {
    };
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        // Decides at once and calls no listener, while the real ad loads in the background and
        // reports through onAdLoaded.
        loaded = MobileAds.adsAvailable();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            listener.onAdOpened();
            listener.onAdClosed();
        }
    }
}
