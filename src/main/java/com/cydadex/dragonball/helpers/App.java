package com.cydadex.dragonball.helpers;

import android.app.Application;

/**
 * Counts the set, share and download actions of the whole app, for the interstitial interval.
 */
public class App extends Application {

    private int actionCount = 0;

    public int getActionCount() {
        return actionCount;
    }

    public void setActionCount(int actionCount) {
        this.actionCount = actionCount;
    }
}
