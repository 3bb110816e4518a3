/*
 * Sign-out tests for four screens. Each test signs in a seeker or a provider through
 * MyApplication, opens one screen, and picks logout from its drawer or options menu.
 * confirmAndCheck then taps the positive button of the latest dialog. It checks that the logged-in
 * flag, the provider flag, the user id and the email are all cleared, and that the expected next
 * screen was started.
 */
package com.eltera.findjobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Sign out from each place that offers it (home's is in HomeTest): the session is cleared. */
@RunWith(RobolectricTestRunner.class)
public class SignOutTest extends AppTestBase {

    private static MyApplication app() {
        return (MyApplication) RuntimeEnvironment.getApplication();
    }

    private static void signInAs(String userId, boolean provider) {
        // The provider flag goes to saveUser as "1"/"0" and also to setJobProvider, so the
        // isJobProvider check after logout shows it was cleared.
        app().saveUser(userId, "Someone", "someone@mail.test", provider ? "1" : "0", "0", "");
        app().setLoggedIn(true);
        app().setJobProvider(provider);
    }

    /** Confirms the logout dialog and checks that the session is gone and the screen moved on. */
    private static void confirmAndCheck(Activity screen, Class<?> opened) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs any work the confirm handler posted to the main looper before the session is read.
        ShadowLooper.idleMainLooper();
        assertFalse(app().isLoggedIn());
        assertFalse(app().isJobProvider());
        assertEquals("", app().getUserIdString());
        assertEquals("", app().getEmail());
        assertEquals(opened.getName(), nextActivity(screen).getComponent().getClassName());
    }

    private static void pickDrawerItem(Activity screen) {
        NavigationView drawer = screen.findViewById(R.id.nav_view);
        // Fires the logout item as if it were tapped, without opening the drawer; flags 0 means no
        // special handling.
        drawer.getMenu().performIdentifierAction(R.id.menu_go_logout, 0);
    }

    @Test
    public void seekerDrawer() {
        signInAs("2", false);
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        pickDrawerItem(screen);
        // After logout, the seeker drawer returns to MainActivity and the provider drawer to
        // HomeActivity, while the profile and upload menus go to SignInActivity.
        confirmAndCheck(screen, MainActivity.class);
    }

    @Test
    public void providerDrawer() {
        signInAs("1", true);
        JobProviderMainActivity screen = Robolectric.buildActivity(JobProviderMainActivity.class).setup().get();
        pickDrawerItem(screen);
        confirmAndCheck(screen, HomeActivity.class);
    }

    @Test
    public void profileMenu() {
        signInAs("2", false);
        ProfileActivity screen = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        shadowOf(screen).clickMenuItem(R.id.menu_logout);
        confirmAndCheck(screen, SignInActivity.class);
    }

    @Test
    public void uploadResumeMenu() {
        signInAs("2", false);
        UploadResume screen = Robolectric.buildActivity(UploadResume.class).setup().get();
        shadowOf(screen).clickMenuItem(R.id.menu_logout);
        confirmAndCheck(screen, SignInActivity.class);
    }
}
