/*
 * Holds compile-time constants: every REST endpoint is built on BASE_URL, and there are numbers
 * for spacing ad slots and interstitials and for choosing ad unit ids.
 */
package com.cydadex.dragonball.helpers;

public class AppConfig {

    /**
     * The REST server: the one in stubs/apiserver listens here by default (see README).
     */
    public static final int PORT = 8089;
    /**
     * Each endpoint below is BASE_URL plus a path, so changing PORT moves all of them;
     * PresentersTest also restarts its server on this port.
     */
    public static final String BASE_URL = "http://localhost:" + PORT + "/api/";

    /**
     * For example, PHOTOS_URL is BASE_URL followed by photos, with no trailing slash. In
     * PresentersTest, a page of 30 photos with AD_INTERVAL 10 yields 32 entries, two of them ad
     * slots.
     */
    public static final String PHOTOS_URL = BASE_URL + "photos";
    public static final String RINGTONES_URL = BASE_URL + "ringtones";
    public static final String SERIES_URL = BASE_URL + "series";
    public static final String VIDEOS_URL = BASE_URL + "videos";
    public static final String USER_URL = BASE_URL + "users";

    /** An ad slot goes before every AD_INTERVAL-th photo of a page. */
    public static final int AD_INTERVAL = 10;
    /** Every INTERSTITIAL_INTERVAL-th set, share or download shows an interstitial. */
    public static final int INTERSTITIAL_INTERVAL = 3;
    /** Chooses the test ad unit ids over the production ones. */
    public static final boolean TEST_MODE = true;
}
