/*
 * Tests the job provider's side: the main screen, its drawer, and the company's job list with
 * view, edit, applicants and delete actions. Two tests reach the screen through the real sign-in
 * screen; the others use signInAnna, which writes the session straight into MyApplication and the
 * static AppConstants.companyId. jobList waits for the list fragment's adapter before anything
 * reads its entries, and row forces a layout so that row buttons exist to click. Because companyId
 * is static, it outlives a single test, and tests set it explicitly before relying on it. Expected
 * counts come from the test server's seed data: three jobs in all, two of them for company 1.
 */
package com.eltera.findjobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.fragments.ProviderFragment;
import common.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The job provider's main screen, its drawer and its job list. */
@RunWith(RobolectricTestRunner.class)
public class ProviderTest extends AppTestBase {

    /**
     * Stores the session directly instead of driving sign-in; companyId is static, so it is set
     * here too, and a test needing another company overwrites it after this call.
     */
    static MyApplication signInAnna() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        app.saveUser("1", "Anna Rossi", "anna@acme.test", "1", "0", "");
        app.setLoggedIn(true);
        app.setJobProvider(true);
        AppConstants.companyId = 1;
        return app;
    }

    static ProviderFragment jobList(JobProviderMainActivity main) {
        // The job list fragment sits in frame_container; a non-null adapter marks that its jobs
        // have been loaded.
        ProviderFragment list = (ProviderFragment) main.fragmentManager.findFragmentById(R.id.frame_container);
        waitUntil(() -> list.adapter != null);
        return list;
    }

    /**
     * A RecyclerView gets no rows until it is measured and laid out, so it is given a 1080 by 5000
     * box first; findViewHolderForAdapterPosition returns null for a position that was not laid
     * out, which would fail here with a NullPointerException.
     */
    static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void providerSignInOpensProviderMainScreen() {
        // Cleared first so that the final assertion of 1 proves sign-in set the company rather
        // than an earlier test.
        AppConstants.companyId = 0;
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        signIn.emailField.setText("anna@acme.test");
        signIn.passwordField.setText("secret1");
        signIn.loginButton.performClick();
        Intent next = nextActivity(signIn);
        assertEquals(JobProviderMainActivity.class.getName(), next.getComponent().getClassName());
        MyApplication app = MyApplication.getInstance();
        assertTrue(app.isLoggedIn());
        assertTrue(app.isJobProvider());
        assertEquals("1", app.getUserIdString());
        assertEquals(1, AppConstants.companyId);
    }

    @Test
    public void theCompanyStaysWithTheSessionAcrossARelaunchAndGoesAtSignOut() {
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        signIn.emailField.setText("anna@acme.test");
        signIn.passwordField.setText("secret1");
        signIn.loginButton.performClick();
        nextActivity(signIn);
        // After the relaunch the main screen must still list company 1's two jobs, so the company
        // survives with the session.
        relaunch();
        JobProviderMainActivity main = Robolectric.buildActivity(JobProviderMainActivity.class).setup().get();
        assertEquals(2, jobList(main).entries.size());
        // Logging out from the drawer asks first; confirming must remove the stored company key
        // "outl_id" from the app's preferences.
        main.navigationView.getMenu().performIdentifierAction(R.id.menu_go_logout, 0);
        ((androidx.appcompat.app.AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        nextActivity(main);
        MyApplication app = MyApplication.getInstance();
        assertFalse(app.getSharedPreferences(app.prefsName, 0).contains("outl_id"));
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        signInAnna();
        JobProviderMainActivity main = Robolectric.buildActivity(JobProviderMainActivity.class).setup().get();
        assertTrue(main.navigationView.getMenu().findItem(R.id.menu_go_logout).isVisible());
        assertFalse(main.navigationView.getMenu().findItem(R.id.menu_go_signin).isVisible());
        // Parallel arrays: each drawer item and the screen or action it must open; share and rate
        // start intents without a component, so their action is compared instead.
        int[] items = {R.id.menu_go_about, R.id.menu_go_privacy, R.id.menu_go_profile, R.id.menu_go_share, R.id.menu_go_rate};
        String[] opened = {AboutUsActivity.class.getName(), PrivacyActivity.class.getName(), ProfileActivity.class.getName(), Intent.ACTION_SEND, Intent.ACTION_VIEW};
        for (int i = 0; i < items.length; i++) {
            main.navigationView.getMenu().performIdentifierAction(items[i], 0);
            Intent next = nextActivity(main);
            assertEquals(opened[i], next.getComponent() != null ? next.getComponent().getClassName() : next.getAction());
        }
        // The job item swaps the fragment instead of starting a screen, so the main looper is
        // idled to run the fragment transaction before checking the title and fragment.
        main.navigationView.getMenu().performIdentifierAction(R.id.menu_go_job, 0);
        shadowOf(main.getMainLooper()).idle();
        assertEquals(main.getString(R.string.job_list), main.toolbar.getTitle().toString());
        assertTrue(main.fragmentManager.findFragmentById(R.id.frame_container) instanceof ProviderFragment);
    }

    @Test
    public void drawerLogoutAsksThenClearsTheSessionAndOffersSignIn() {
        MyApplication app = signInAnna();
        JobProviderMainActivity main = Robolectric.buildActivity(JobProviderMainActivity.class).setup().get();
        main.navigationView.getMenu().performIdentifierAction(R.id.menu_go_logout, 0);
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Cancelling the confirmation must leave the session signed in.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(app.isLoggedIn());
        main.navigationView.getMenu().performIdentifierAction(R.id.menu_go_logout, 0);
        dialog = (androidx.appcompat.app.AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(HomeActivity.class.getName(), nextActivity(main).getComponent().getClassName());
        assertFalse(app.isLoggedIn());
        assertFalse(app.isJobProvider());
        assertEquals("", app.getUserIdString());
        // A newly built screen reads the signed-out state, so its drawer offers sign-in instead of
        // logout.
        JobProviderMainActivity signedOut = Robolectric.buildActivity(JobProviderMainActivity.class).setup().get();
        assertFalse(signedOut.navigationView.getMenu().findItem(R.id.menu_go_logout).isVisible());
        assertTrue(signedOut.navigationView.getMenu().findItem(R.id.menu_go_signin).isVisible());
        signedOut.navigationView.getMenu().performIdentifierAction(R.id.menu_go_signin, 0);
        assertEquals(SignInActivity.class.getName(), nextActivity(signedOut).getComponent().getClassName());
    }

    @Test
    public void jobListShowsTheCompanysJobsAndOpensEditAndApplicants() {
        signInAnna();
        JobProviderMainActivity main = Robolectric.buildActivity(JobProviderMainActivity.class).setup().get();
        ProviderFragment list = jobList(main);
        assertEquals(2, list.entries.size());
        assertEquals(View.GONE, list.notFoundLayout.getVisibility());
        View row = row(list.recyclerView, 0);
        String id = list.entries.get(0).id;
        // Every row button must pass the id of the row's job as the "job_id" string extra to its
        // own screen.
        int[] buttons = {R.id.btn_view_job, R.id.btn_edit_job, R.id.btn_applicants};
        Class<?>[] screens = {JobDetailsActivity.class, EditJobActivity.class, UserListActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            row.findViewById(buttons[i]).performClick();
            Intent next = nextActivity(main);
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            assertEquals(id, next.getStringExtra("job_id"));
        }
    }

    @Test
    public void deleteAsksFirstAndCancelKeepsTheJob() {
        signInAnna();
        JobProviderMainActivity main = Robolectric.buildActivity(JobProviderMainActivity.class).setup().get();
        ProviderFragment list = jobList(main);
        String id = list.entries.get(0).id;
        row(list.recyclerView, 0).findViewById(R.id.btn_delete_job).performClick();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The server holds 3 jobs in all while the list shows company 1's 2; after cancelling,
        // both counts are unchanged.
        assertEquals(3, server.rows("jobs").size());
        assertEquals(2, list.entries.size());
        row(list.recyclerView, 0).findViewById(R.id.btn_delete_job).performClick();
        dialog = (androidx.appcompat.app.AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Deletion runs after confirmation, so the test waits for the list to shrink to 1, then
        // checks the server dropped to 2 and no longer has that job id.
        waitUntil(() -> list.entries.size() == 1);
        assertEquals(2, server.rows("jobs").size());
        assertFalse(server.rows("jobs").stream().anyMatch(r -> r.optString("job_id").equals(id)));
    }

    @Test
    public void companyWithoutJobsShowsTheEmptyView() {
        signInAnna();
        // Switches to company 2 after signInAnna and removes its jobs from the server table, so
        // the list loads nothing and must show the not-found view.
        AppConstants.companyId = 2;
        server.table("jobs").removeIf(r -> r.optInt("job_outline_id") == 2);
        JobProviderMainActivity main = Robolectric.buildActivity(JobProviderMainActivity.class).setup().get();
        ProviderFragment list = jobList(main);
        assertEquals(0, list.entries.size());
        assertEquals(View.VISIBLE, list.notFoundLayout.getVisibility());
    }
}
