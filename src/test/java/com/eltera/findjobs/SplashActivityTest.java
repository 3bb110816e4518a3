package com.eltera.findjobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import common.AppConstants;

import org.json.JSONException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends AppTestBase {

    @Test
    public void launchRegistersTheDeviceAndOpensHome() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = nextActivity(splash);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // Launching adds exactly one row to the devices table.
        assertEquals(1, server.rows("devices").size());
        assertEquals("1.7", AppConstants.latestVersionName);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void newerVersionOpensTheUpdatePromptWhichGoesToStoreOrHome() throws JSONException {
        // Setting "1.10" in the server row is what leads the splash to the update prompt rather
        // than to home.
        server.rows("app").get(0).put("app_version", "1.10");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = nextActivity(splash);
        assertEquals(UpdateYourApp.class.getName(), next.getComponent().getClassName());
        UpdateYourApp prompt = Robolectric.buildActivity(UpdateYourApp.class, next).setup().get();
        assertEquals("Version 1.10 Available Now", prompt.versionText.getText().toString());
        prompt.updateButton.performClick();
        // The update button opens a URI for this package's store details page.
        assertTrue(nextActivity(prompt).getData().toString().endsWith("details?id=com.eltera.findjobs"));
        prompt.closeButton.performClick();
        assertEquals(HomeActivity.class.getName(), nextActivity(prompt).getComponent().getClassName());
    }

    @Test
    public void introFlagOpensTheIntroWhichGoesHome() throws JSONException {
        // Setting the intro flag on the server row sends the splash to IntroActivity.
        server.rows("app").get(0).put("app_intro_activity", 1);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = nextActivity(splash);
        assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, next).setup().get();
        intro.startButton.performClick();
        assertEquals(HomeActivity.class.getName(), nextActivity(intro).getComponent().getClassName());
    }

    @Test
    public void offlineLaunchSaysNetworkNotAvailable() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline to the app.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Lets the posted toast show before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals("Network not available!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.rows("devices").size());
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }
}
