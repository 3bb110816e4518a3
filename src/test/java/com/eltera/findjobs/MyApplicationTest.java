/*
 * Checks MyApplication as Robolectric creates it: the singleton getter, the session fields kept in
 * its shared preferences, and the splash clearing a session older than the server's limit. It also
 * checks the serif font override and which activity the application records as current. One
 * preference is read directly by key because the launch code looks it up under that name.
 */
package com.eltera.findjobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;

import common.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** MyApplication as Robolectric creates it: session, serif font, started activity. */
@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest extends AppTestBase {
    /**
     * Robolectric builds the application from the manifest, so this is the instance getInstance()
     * must return.
     */
    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();

    @Test
    public void keepsTheSession() {
        assertSame(app, MyApplication.getInstance());
        // A test starts with no session.
        assertFalse(app.isLoggedIn());
        // Arguments line up with the getters checked below: id, name, email, then the outline flag
        // fourth.
        app.saveUser("1", "Anna Rossi", "anna@acme.test", "1", "0", "");
        app.setLoggedIn(true);
        app.setJobProvider(true);
        app.setLastTime(1234L);
        app.setLastSessionTime(5678L);
        assertEquals("1", app.getUserIdString());
        assertEquals("Anna Rossi", app.getUserName());
        assertEquals("anna@acme.test", app.getEmail());
        assertEquals("1", app.getUserHasOutline());
        assertTrue(app.isLoggedIn());
        assertTrue(app.isJobProvider());
        assertEquals(1234L, app.getLastTime());
        // the launch reads the session start under this name (SplashResponseHandler)
        assertEquals(5678L, app.getSharedPreferences(app.prefsName, 0).getLong("lastSessionTime", 0L));
    }

    @Test
    public void launchClearsASessionOlderThanTheServerAllows() {
        app.saveUser("2", "Marco Bianchi", "marco@mail.test", "0", "0", "");
        app.setLoggedIn(true);
        // seed: app_max_session_time 43200 minutes
        app.setLastSessionTime(AppUtils.getCurrentTime() - 43201L * 60L);
        // Running the splash through to its next screen is what applies the age check.
        nextActivity(Robolectric.buildActivity(SplashActivity.class).setup().get());
        assertFalse(app.isLoggedIn());
        assertEquals("", app.getEmail());
        // The -1 default is not returned, so the stored session start is reset to 0, not removed.
        assertEquals(0L, app.getSharedPreferences(app.prefsName, 0).getLong("lastSessionTime", -1L));
    }

    @Test
    public void serifIsTheBundledFont() {
        // Robolectric's shadow exposes the asset path that Typeface.SERIF was replaced with.
        assertEquals("fonts/custom.ttf", shadowOf(Typeface.SERIF).getFontDescription().getFamilyName());
    }

    @Test
    public void tracksTheStartedActivityExceptWhileAnAdIsShown() {
        HomeActivity first = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertSame(first, app.currentActivity);
        // While the ad flag is set, a newly started activity does not replace currentActivity.
        app.activityTracker.isShowingAd = true;
        Robolectric.buildActivity(HomeActivity.class).setup();
        assertSame(first, app.currentActivity);
    }
}
