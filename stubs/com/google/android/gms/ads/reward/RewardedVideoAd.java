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
        // The listener is called during loadAd, unlike the real ad, which answers later; a failure
        // always reports the same code.
        loaded = MobileAds.adsAvailable();
        if (loaded)
            listener.onRewardedVideoAdLoaded();
        else
            listener.onRewardedVideoAdFailedToLoad(3);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            listener.onRewardedVideoAdOpened();
            listener.onRewardedVideoStarted();
            listener.onRewardedVideoCompleted();
            listener.onRewarded(new RewardItem("reward", 1));
            listener.onRewardedVideoAdClosed();
        }
    }
}
