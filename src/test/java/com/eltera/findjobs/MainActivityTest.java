/*
 * Builds MainActivity, the seeker's main screen, and drives its drawer through
 * onNavigationItemSelected. The main looper is drained after each selection so fragment swaps and
 * dialogs have taken effect. List items replace the fragment in the frame container, other items
 * start activities or intents that started() reads back, and logout shows a confirmation dialog.
 * Back depends on the list shown: from categories it restarts the main screen, from companies it
 * only finishes.
 */
package com.eltera.findjobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.fragments.CategoryFragment;
import app.fragments.CompanyListFragment;
import app.fragments.FavouriteFragment;
import app.fragments.JobListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The seeker's main screen, its drawer items and back. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestBase {

    /**
     * Set by open(); the helpers below read it, so each test calls open() first.
     */
    private MainActivity main;

    private void open() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private boolean select(int item) {
        // Returns the handler's result, true when it took the item as a selection.
        boolean shown = main.onNavigationItemSelected(main.navigationView.getMenu().findItem(item));
        shadowOf(Looper.getMainLooper()).idle();
        return shown;
    }

    /** Presses a button of the dialog on screen. */
    static void click(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Draining the looper lets the click's effects run before the test checks them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment shown() {
        return main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    private String started() {
        Intent next = shadowOf(main).getNextStartedActivity();
        // Explicit intents give the class name; implicit ones such as share and rate give "action
        // data" instead, with "null" when no data URI is set.
        return next.getComponent() != null ? next.getComponent().getClassName() : next.getAction() + " " + next.getDataString();
    }

    @Test
    public void drawerSwapsTheListsIntoTheFrame() {
        open();
        assertTrue(select(R.id.menu_go_category));
        assertTrue(shown() instanceof CategoryFragment);
        // a quick user moves on before the categories arrive
        assertTrue(select(R.id.menu_go_company));
        // The company list takes the frame even though the categories may still be loading.
        waitUntil(() -> ((CompanyListFragment) shown()).adapter.getItemCount() == 2);
        assertTrue(select(R.id.menu_go_favourite));
        assertTrue(shown() instanceof FavouriteFragment);
        // The toolbar title follows the selected list.
        assertEquals(main.getString(R.string.menu_favourite), main.toolbar.getTitle().toString());
        assertTrue(select(R.id.menu_go_latest));
        assertTrue(shown() instanceof JobListFragment);
    }

    @Test
    public void drawerOpensTheOtherScreensForAGuest() {
        open();
        // A guest sees neither the profile item nor the CV upload item.
        assertFalse(main.navigationView.getMenu().findItem(R.id.menu_go_profile).isVisible());
        assertFalse(main.navigationView.getMenu().findItem(R.id.menu_go_upload_cv).isVisible());
        select(R.id.menu_go_signin);
        assertEquals(SignInActivity.class.getName(), started());
        select(R.id.menu_go_about);
        assertEquals(AboutUsActivity.class.getName(), started());
        select(R.id.menu_go_privacy);
        assertEquals(PrivacyActivity.class.getName(), started());
        select(R.id.menu_go_share);
        // Share sends an ACTION_SEND intent with no data URI.
        assertEquals(Intent.ACTION_SEND + " null", started());
        select(R.id.menu_go_rate);
        assertEquals(Intent.ACTION_VIEW + " market://details?id=com.eltera.findjobs", started());
    }

    @Test
    public void signedInSeekerOpensProfileAndKeepsTheSessionWhenLogoutIsCancelled() {
        MyApplication app = MyApplication.getInstance();
        app.saveUser("2", "Marco Bianchi", "marco@mail.test", "0", "0", "");
        app.setLoggedIn(true);
        open();
        assertFalse(main.navigationView.getMenu().findItem(R.id.menu_go_signin).isVisible());
        select(R.id.menu_go_profile);
        assertEquals(ProfileActivity.class.getName(), started());
        select(R.id.menu_go_logout);
        // Cancelling the logout dialog must keep the session, start nothing and leave the screen
        // open.
        click(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(app.isLoggedIn());
        assertEquals("2", app.getUserIdString());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(main.isFinishing());
    }

    @Test
    public void backFromCategoriesOpensAFreshMainScreen() {
        open();
        select(R.id.menu_go_category);
        main.onBackPressed();
        // Back from categories starts a new MainActivity and finishes this one.
        assertEquals(MainActivity.class.getName(), started());
        assertTrue(main.isFinishing());
    }

    @Test
    public void backFromCompaniesClosesTheScreen() {
        open();
        select(R.id.menu_go_company);
        main.onBackPressed();
        // Back from companies only finishes; nothing is started.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(main.isFinishing());
    }
}
