// Stand-in for Google Mobile Ads' reward (an ad service, not served here).
package com.google.android.gms.ads.reward;

public class RewardItem {

    private final String type;
    private final int amount;

    RewardItem(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    /** Type. */
    public String a() {
        return type;
    }

    /** Amount. */
    public int b() {
        return amount;
    }
}
