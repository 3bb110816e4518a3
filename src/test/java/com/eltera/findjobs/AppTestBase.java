package com.eltera.findjobs;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import common.AppConstants;
import jobserver.JobServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Starts the server stand-in on a free loopback port for each test and points the app at it. */
public abstract class AppTestBase {
    protected JobServer server;

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system pick a free port; baseUrl carries the chosen one.
        server = JobServer.start(0);
        // Each test gets its own server with fresh fixture data, and the app sends its requests
        // there.
        AppConstants.setServer(server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Runs the main looper, where the app's background requests deliver, with its clock moving on (the
     * app posts delayed steps), until the condition holds.
     */
    protected static void waitUntil(BooleanSupplier condition) {
        // Gives up after 15 seconds of real time; fail throws, which ends the loop.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            // Moves the main looper clock on by 100 ms per round, so delayed posts run. The short
            // real sleep lets background requests finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Picks the shown item of a new seekers' main screen's drawer and returns the screen it starts. */
    protected static Intent fromSeekersDrawer(int item) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(main.navigationView.getMenu().findItem(item).isVisible());
        main.navigationView.getMenu().performIdentifierAction(item, 0);
        return nextActivity(main);
    }

    /** Starts the app again as after its process ended: what AppConstants held is gone, the preferences stay. */
    protected static void relaunch() {
        // Clears the static fields a new process would not have, then runs the application's
        // onCreate again.
        AppConstants.companyId = 0;
        AppConstants.resumeUrl = AppConstants.resumePath = AppConstants.resumeFile = "";
        MyApplication.getInstance().onCreate();
    }

    /** Waits for the activity to start another one and returns that intent. */
    protected static Intent nextActivity(Activity activity) {
        // One-slot array so the lambda can keep the intent. getNextStartedActivity hands each
        // intent out once, so the first non-null read must be kept.
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }
}
