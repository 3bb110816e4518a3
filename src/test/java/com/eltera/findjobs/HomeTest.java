/*
 * Drives HomeActivity under Robolectric and checks where each of its controls leads. It covers
 * which screen the latest-jobs button picks for a guest and for a job provider, the sign-out
 * confirmation, the back-press exit dialog and the notification permission request. Sessions are
 * written into the MyApplication singleton before the activity is built, so the screen sees them
 * during its setup. The static AppConstants.coAdsLogin flag is changed by the splash run in one
 * test and reset to "0" after every test.
 */
package com.eltera.findjobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;

import common.AppConstants;

import org.json.JSONException;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The home screen: its buttons, the sign-in / sign-out link and the exit dialog. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTestBase {

    /**
     * The application Robolectric creates is MyApplication, so the cast holds; the session helpers
     * below go through it.
     */
    private static MyApplication app() {
        return (MyApplication) RuntimeEnvironment.getApplication();
    }

    /**
     * Stores a user with filler profile fields and marks the session signed in; provider true
     * gives the job-provider role, which changes where latest jobs leads. It is called before the
     * activity is built, so the screen's setup already sees this session.
     */
    private static void signInAs(String userId, boolean provider) {
        app().saveUser(userId, "Someone", "someone@mail.test", "0", "0", "");
        app().setLoggedIn(true);
        app().setJobProvider(provider);
    }

    /**
     * Class name of the activity the screen asked to start; an implicit intent has no component
     * and would throw here, so this is used only for explicit screen changes.
     */
    private static String next(HomeActivity home) {
        return nextActivity(home).getComponent().getClassName();
    }

    @Test
    public void guestButtonsOpenSearchLatestJobsAndSignIn() {
        // No session is set, so the link reads "Sign In".
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals("Sign In", home.signInText.getText().toString());
        home.searchButton.performClick();
        assertEquals(SearchAdvancedActivity.class.getName(), next(home));
        // The link opens SignInActivity only while signed out; signed in, it asks to sign out
        // instead, as the next test shows.
        home.signInText.performClick();
        assertEquals(SignInActivity.class.getName(), next(home));
        home.latestButton.performClick();
        assertEquals(MainActivity.class.getName(), next(home));
    }

    @Test
    public void signedInProviderGetsTheProviderScreenForLatestJobs() {
        signInAs("1", true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.latestButton.performClick();
        // A provider gets JobProviderMainActivity where a guest gets MainActivity.
        assertEquals(JobProviderMainActivity.class.getName(), next(home));
    }

    @Test
    public void signOutFromHomeClearsTheSession() {
        signInAs("2", false);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals("Sign Out", home.signInText.getText().toString());
        // Signed in, the link shows a confirmation dialog instead of starting a screen; the
        // dialog's positive button confirms.
        home.signInText.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs pending main-thread work so the effects of the confirm have happened before the
        // checks.
        ShadowLooper.idleMainLooper();
        assertFalse(app().isLoggedIn());
        // Sign-out leaves an empty user id, not a null one, and the link text switches back to
        // "Sign In".
        assertEquals("", app().getUserIdString());
        assertEquals("Sign In", home.signInText.getText().toString());
    }

    @Test
    public void backShowsTheExitDialogWhoseCloseEndsTheScreen() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Back does not leave at once; it shows the exit dialog.
        home.onBackPressed();
        android.app.Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.findViewById(R.id.dialogRate).performClick();
        // The rate control opens a store page for this package; only the end of the URI is
        // checked, so the scheme and host are not pinned.
        assertTrue(nextActivity(home).getData().toString().endsWith("details?id=com.eltera.findjobs"));
        exit.findViewById(R.id.dialogClose).performClick();
        // Close ends the activity rather than only dismissing the dialog.
        assertTrue(home.isFinishing());
    }

    @Test
    public void notificationPermissionIsAskedUntilGranted() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The first setup asks for POST_NOTIFICATIONS.
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions[0]);
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // After a granted result, a new instance makes no request at all.
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertNull(shadowOf(again).getLastRequestedPermission());
    }

    @Test
    public void latestJobsGoesOnWhenTheEnabledInterstitialHasNoFill() throws JSONException {
        // Turns the interstitial flag on in the server's app row before the splash runs, so the
        // launch reads it.
        server.rows("app").get(0).put("app_ads_all_list", "1");
        // Running the splash copies the server settings into AppConstants (checked below) and
        // yields the intent it starts, which is reused to build the home screen as a real launch
        // would.
        Intent home = nextActivity(Robolectric.buildActivity(SplashActivity.class).setup().get());
        // Granting the permission up front keeps the home screen from requesting it in this test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        HomeActivity screen = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        assertEquals("1", AppConstants.coAdsLogin);
        // With ads enabled but nothing to show, the button must still open the list instead of
        // waiting on the ad.
        screen.latestButton.performClick();
        assertEquals(MainActivity.class.getName(), next(screen));
    }

    @After
    public void resetAdFlag() {
        // coAdsLogin is static, so a value set through the splash would otherwise carry into later
        // tests run in the same process.
        AppConstants.coAdsLogin = "0";
    }
}
