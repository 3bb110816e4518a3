/*
 * Robolectric tests that drive the sign-up, sign-in, skip and forgot-password screens against
 * AppTestBase's test server. They check which screen opens next, the latest toast, field errors,
 * the server's user rows, the requests it received and the session stored in MyApplication. Going
 * by the assertions, the users table starts with two rows: Anna, a job provider with id 1 and
 * password secret1, and Marco, a seeker with id 2 and password secret2. The first country listed
 * is Italy, with id 1. waitUntil covers results that appear only after a background request.
 */
package com.eltera.findjobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.ListView;

import common.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Sign up, sign in and forgot password, driven through their screens. */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest extends AppTestBase {

    /** Opens sign up, picks the first country from the server's list, fills the form and submits it. */
    private SignUpActivity signUp(String name, String email) {
        SignUpActivity screen = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        // The country row is clicked only once the screen has set dataHolder, so the picker has a
        // list to show.
        waitUntil(() -> screen.dataHolder != null);
        screen.cityLayout.performClick();
        // The picker is the most recent dialog; its ListView is found by walking the dialog
        // window's view tree.
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView countries = find(picker.getWindow().getDecorView(), ListView.class);
        // Position 0 picks the first country. The next line expects it to be Italy, which the
        // server later stores as user_coun_id "1".
        countries.performItemClick(null, 0, 0);
        assertEquals("Italy", screen.countryNameText.getText().toString());
        screen.nameField.setText(name);
        screen.emailField.setText(email);
        screen.passwordField.setText("pass123");
        screen.signUpButton.performClick();
        return screen;
    }

    /**
     * Depth-first search in child order: it returns the view itself when it matches, otherwise the
     * first match among its descendants, or null when nothing matches.
     */
    private static <T> T find(android.view.View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private SignInActivity signIn(String email, String password) {
        SignInActivity screen = Robolectric.buildActivity(SignInActivity.class).setup().get();
        screen.emailField.setText(email);
        screen.passwordField.setText(password);
        screen.loginButton.performClick();
        return screen;
    }

    @Test
    public void signUpRegistersANewEmailOnceAndTheServerRefusesItTheSecondTime() throws JSONException {
        SignUpActivity first = signUp("Nina Verdi", "nina@mail.test");
        assertEquals(SignInActivity.class.getName(), nextActivity(first).getComponent().getClassName());
        assertEquals("Your account has been created.", ShadowToast.getTextOfLatestToast());
        // Rows 0 and 1 are the seeded users, so the new account is at index 2.
        JSONObject user = server.rows("users").get(2);
        assertEquals("nina@mail.test", user.getString("user_email"));
        assertEquals("Nina Verdi", user.getString("user_name"));
        assertEquals("1", user.getString("user_coun_id"));

        // The same email sent a second time is refused by the server with a toast, and the row
        // count stays at 3.
        signUp("Nina Again", "nina@mail.test");
        waitUntil(() -> "This email is already registered.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, server.rows("users").size());
    }

    @Test
    public void signUpFlagsAMalformedEmailAndSendsNothing() {
        SignUpActivity screen = signUp("Nina Verdi", "nina-at-mail");
        waitUntil(() -> screen.emailField.getError() != null);
        assertEquals("Please enter a valid email", screen.emailField.getError().toString());
        // A count of 2 means no user was added, because the email was flagged on the screen.
        assertEquals(2, server.rows("users").size());
    }

    @Test
    public void signUpFlagsAnEmptyName() {
        SignUpActivity screen = signUp("", "nina@mail.test");
        waitUntil(() -> screen.nameField.getError() != null);
        assertEquals("Please enter your name", screen.nameField.getError().toString());
        assertEquals(2, server.rows("users").size());
    }

    @Test
    public void signInStoresTheSessionAndOpensTheProviderScreen() {
        SignInActivity screen = signIn("anna@acme.test", "secret1");
        assertEquals(JobProviderMainActivity.class.getName(), nextActivity(screen).getComponent().getClassName());
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        assertTrue(app.isLoggedIn());
        assertTrue(app.isJobProvider());
        assertEquals("1", app.getUserIdString());
        assertEquals("Anna Rossi", app.getUserName());
        assertEquals("anna@acme.test", app.getEmail());
        long sessionStart = app.getSharedPreferences(app.prefsName, 0).getLong("lastSessionTime", 0);
        // The stored session start must lie within 60 of the value AppUtils.getCurrentTime reports
        // now.
        assertTrue(Math.abs(AppUtils.getCurrentTime() - sessionStart) < 60);
        // the password goes in the request's body, never in an address
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("/login.php")));
        // noneMatch checks every recorded request, so secret1 appearing in any path or query fails
        // the test.
        assertTrue(server.requests.stream().noneMatch(r -> r.contains("secret1")));
    }

    @Test
    public void seekerSignInOpensTheSeekerScreen() {
        SignInActivity screen = signIn("marco@mail.test", "secret2");
        assertEquals(MainActivity.class.getName(), nextActivity(screen).getComponent().getClassName());
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        assertFalse(app.isJobProvider());
        assertEquals("2", app.getUserIdString());
    }

    @Test
    public void wrongPasswordShowsTheServerMessageAndStoresNothing() {
        signIn("anna@acme.test", "nope");
        waitUntil(() -> "Wrong password, please try again.".equals(ShadowToast.getTextOfLatestToast()));
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        assertFalse(app.isLoggedIn());
        // After a refused sign-in the stored user id reads as an empty string, the same as with no
        // session.
        assertEquals("", app.getUserIdString());
    }

    @Test
    public void signInFlagsAnEmptyPassword() {
        SignInActivity screen = signIn("anna@acme.test", "");
        waitUntil(() -> screen.passwordField.getError() != null);
        assertEquals("Please enter your password", screen.passwordField.getError().toString());
        assertFalse(((MyApplication) RuntimeEnvironment.getApplication()).isLoggedIn());
    }

    @Test
    public void skipGoesToTheSeekerScreen() {
        SignInActivity screen = Robolectric.buildActivity(SignInActivity.class).setup().get();
        screen.skipButton.performClick();
        assertEquals(MainActivity.class.getName(), nextActivity(screen).getComponent().getClassName());
    }

    @Test
    public void forgotPasswordShowsTheServerMessage() throws JSONException {
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        signIn.forgotText.performClick();
        // The forgot-password screen is built from the intent that the sign-in screen started, so
        // it receives whatever extras that intent carries.
        ForgotPasswordActivity screen = Robolectric.buildActivity(ForgotPasswordActivity.class, nextActivity(signIn)).setup().get();
        screen.emailInput.setText("marco@mail.test");
        screen.findViewById(R.id.button_submit).performClick();
        waitUntil(() -> "A new password has been sent to marco@mail.test.".equals(ShadowToast.getTextOfLatestToast()));
        // an email with a plus reaches the server as typed
        server.table("users").add(new JSONObject().put("user_id", 3).put("user_email", "nina+jobs@mail.test"));
        screen.emailInput.setText("nina+jobs@mail.test");
        screen.findViewById(R.id.button_submit).performClick();
        waitUntil(() -> "A new password has been sent to nina+jobs@mail.test.".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void forgotPasswordFlagsAMalformedEmail() {
        ForgotPasswordActivity screen = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        screen.emailInput.setText("marco");
        screen.findViewById(R.id.button_submit).performClick();
        waitUntil(() -> screen.emailInput.getError() != null);
        // A null latest toast means no toast appeared at all, so neither a server message nor the
        // nodata text was shown.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }
}
