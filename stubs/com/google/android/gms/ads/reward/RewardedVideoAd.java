// Stand-in for Google Mobile Ads' rewarded video (an ad service, not served here): loaded only when
// MobileAds.setAdsAvailable(true) was called; shown, it plays through and rewards.
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

public class RewardedVideoAd {

    private RewardedVideoAdListener listener;
    private boolean loaded;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        loaded = MobileAds.adsAvailable();
        if (loaded)
            listener.m();
        else
            listener.onRewardedVideoAdFailedToLoad(3);
    }

    /** Whether a video is loaded. */
    public boolean a() {
        return loaded;
    }

    /** Shows the loaded video. */
    public void b() {
        if (loaded) {
            loaded = false;
            listener.n();
            listener.o();
            listener.r();
            listener.onRewarded(new RewardItem("reward", 1));
            listener.p();
        }
    }
}
