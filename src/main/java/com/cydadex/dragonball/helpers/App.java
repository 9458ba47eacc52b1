/*
 * Keeps state for the whole process. It holds one Volley RequestQueue, created on first use and
 * returned to every later caller, so all requests share the same dispatcher threads. It also holds
 * an action counter that callers read and write; nothing here changes it on its own.
 */
package com.cydadex.dragonball.helpers;

import android.app.Application;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Counts the set, share and download actions of the whole app, for the interstitial interval, and
 * holds the one request queue that every data source sends through.
 */
public class App extends Application {

    /**
     * Starts at 0 in each new process; only setActionCount changes it.
     */
    private int actionCount = 0;
    private RequestQueue requestQueue;

    public RequestQueue getRequestQueue() {
        // The queue is built once with the Application as its context, so it outlives any
        // activity; every later call returns this same queue.
        if (requestQueue == null)
            requestQueue = Volley.newRequestQueue(this);
        return requestQueue;
    }

    public int getActionCount() {
        return actionCount;
    }

    public void setActionCount(int actionCount) {
        this.actionCount = actionCount;
    }
}
