// Stand-in for Google Mobile Ads' rewarded video listener (an ad service, not served here).
package com.google.android.gms.ads.reward;

public interface RewardedVideoAdListener {
    void onRewarded(RewardItem rewardItem);
    void onRewardedVideoAdFailedToLoad(int errorCode);
    /** Loaded. */
    void m();
    /** Opened. */
    void n();
    /** Started. */
    void o();
    /** Closed. */
    void p();
    /** Left the application. */
    void q();
    /** Completed. */
    void r();
}
