// Stand-in for Google Mobile Ads' interstitial listener (an ad service, not served here).
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
