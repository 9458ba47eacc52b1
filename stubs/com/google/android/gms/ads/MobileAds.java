// Stand-in for Google Mobile Ads (an ad service, not served here). No ad is ever loaded unless a
// test calls setAdsAvailable(true); a shown ad calls its listener's callbacks in order.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {

    private static boolean adsAvailable;

    public static void setAdsAvailable(boolean available) {
        adsAvailable = available;
    }

    public static boolean adsAvailable() {
        return adsAvailable;
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        // Gives a new ad on every call in this stub, while the real method returns one shared
        // instance.
        return new RewardedVideoAd();
    }
}
