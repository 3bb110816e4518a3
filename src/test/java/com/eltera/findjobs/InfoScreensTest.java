/*
 * Opens the about and privacy screens the way a user does: it fires the drawer item on a new
 * MainActivity, then builds the activity from the intent that item starts. Each test waits for the
 * screen's asynchronous server load before checking the text shown. If the developer field is
 * removed from the server's app row, the about screen toasts the no-data message and leaves its
 * fields empty.
 */
package com.eltera.findjobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** About us and privacy, opened from the main screen's drawer, show the server's text (share and rate: MainActivityTest). */
@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest extends AppTestBase {

    /** Taps a drawer item of a fresh main screen and returns the intent it starts. */
    private Intent drawerItem(int id) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Fires the item's action as if it were tapped, with no extra flags.
        main.navigationView.getMenu().performIdentifierAction(id, 0);
        return nextActivity(main);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        // The class is read from the intent, so the test builds exactly the screen the drawer
        // chose; the unchecked cast means a wrong T fails only at the caller's assignment.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // Passing the intent keeps any extras the drawer set.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void aboutShowsTheServersText() throws Exception {
        AboutUsActivity about = open(drawerItem(R.id.menu_go_about));
        // The text arrives after a server request, so the checks wait for it.
        waitUntil(() -> about.developerText.getText().length() > 0);
        assertEquals("Eltera", about.developerText.getText().toString());
        assertEquals("info@findjobs.test", about.emailText.getText().toString());
        assertEquals("+1 555 0100", about.phoneText.getText().toString());
        assertTrue(shadowOf(about.descriptionWebView).getLastLoadDataWithBaseURL().data.contains("Find jobs near you"));
    }

    @Test
    public void aboutWithoutTheServersTextSaysSo() throws Exception {
        // Removing this one field from the seeded row is enough to send the screen down its
        // no-data path.
        server.table("app").get(0).remove("app_developer");
        AboutUsActivity about = open(drawerItem(R.id.menu_go_about));
        // The toast is the only sign this load has finished, so the wait keys on it.
        waitUntil(() -> about.getString(R.string.nodata).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", about.developerText.getText().toString());
    }

    @Test
    public void privacyShowsTheServersText() throws Exception {
        PrivacyActivity privacy = open(drawerItem(R.id.menu_go_privacy));
        // The policy is put into the web view by loadDataWithBaseURL; waiting for that call means
        // the page content is set.
        waitUntil(() -> shadowOf(privacy.webView).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(privacy.webView).getLastLoadDataWithBaseURL().data.contains("We keep your profile"));
    }
}
