/*
 * Shares one server per test class and hand-driven looper helpers with every test. Tests use
 * waitFor for asynchronous results and idle where there is nothing to wait for.
 */
package com.cydadex.dragonball;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cydadex.dragonball.helpers.AppConfig;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.concurrent.Callable;

import apiserver.ApiServer;

/**
 * Starts the server in stubs/ on its sample catalog where the app looks for it, and steps the main
 * looper in short slices (progress circles spin for ever) until a condition holds.
 */
public abstract class ServerTestBase {

    protected static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The catalog path is relative, so tests need the project folder as their working
        // directory.
        server = new ApiServer("stubs/apiserver/catalog.json", AppConfig.PORT);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void pauseChoreographer() {
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void resetStandIns() {
        FirebaseAuth.getInstance().signOut();
        MobileAds.setAdsAvailable(false);
    }

    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            // The limit is ten seconds of wall-clock time, checked only after a false result, so a
            // condition that is true at once can't time out.
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle(10);
            // The real sleep lets other threads, such as the server's, make progress between
            // looper steps.
            Thread.sleep(5);
        }
    }

    protected static void idle(long millis) {
        // Works in whole 10 ms slices, rounded up: idle(1) steps once, idle(15) twice, idle(0) not
        // at all.
        for (long i = 0; i < millis; i += 10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }
}
