/*
 * Exercises the profile screen, the edit-profile screen and the résumé upload screen under
 * Robolectric, each time against the rows the test server holds. Every test first signs in by
 * driving the real sign-in screen, then builds the screen under test and reads both its views and
 * the server's "users" rows. Tests that sign in as marco read back users row 1 to see what a save
 * actually stored. Picks from the system picker are simulated: a helper writes a small file into
 * the app's files directory and delivers its Uri as the result of the last activity the screen
 * started. Waits on a view condition hold each assertion until the screen's load or save has
 * reached its views.
 */
package com.eltera.findjobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;


import androidx.appcompat.app.AlertDialog;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import common.AppConstants;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Profile, edit profile and résumé upload of a user signed in through the sign-in screen. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends AppTestBase {

    /**
     * Signs in through the sign-in screen itself rather than setting session state, so later
     * screens see exactly what that flow stores; the intent it starts is taken and dropped, since
     * only the session it leaves matters.
     */
    private void signIn(String email, String password) {
        SignInActivity screen = Robolectric.buildActivity(SignInActivity.class).setup().get();
        screen.emailField.setText(email);
        screen.passwordField.setText(password);
        screen.loginButton.performClick();
        nextActivity(screen);
    }

    @Test
    public void profileShowsTheServersDataAndLinksTheCompany() {
        signIn("anna@acme.test", "secret1");
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // The profile fills its views after loading, so a non-empty name is taken as the sign that
        // the whole profile has arrived.
        waitUntil(() -> profile.nameText.getText().length() > 0);
        assertEquals("Anna Rossi", profile.nameText.getText().toString());
        assertEquals("anna@acme.test", profile.emailText.getText().toString());
        assertEquals("Italy", profile.cityText.getText().toString());
        assertEquals(View.VISIBLE, profile.companyView.getVisibility());
        assertEquals("Acme Software", profile.companyNameView.getText().toString());
        // The company name is a link: clicking it must start CompanyDetail with Anna's company
        // passed as the string extra "1", not as an int.
        profile.companyNameView.performClick();
        Intent company = nextActivity(profile);
        assertEquals(CompanyDetail.class.getName(), company.getComponent().getClassName());
        assertEquals("1", company.getStringExtra("company_id"));
    }

    @Test
    public void editProfileSavesAChangedNameThatReadsBack() throws JSONException {
        signIn("marco@mail.test", "secret2");
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // On the profile the edit menu item starts the edit screen; on the edit screen the same
        // item id saves.
        shadowOf(profile).clickMenuItem(R.id.menu_edit);
        // Granted before the edit screen is built, because building it is where it checks storage
        // access, as the denied-access test at the end shows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Built from the very intent the profile started, so whatever extras the profile passes
        // reach the edit screen.
        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class, nextActivity(profile)).setup().get();
        waitUntil(() -> edit.countrySpinner.getAdapter() != null);
        assertEquals("Marco Bianchi", edit.nameEdit.getText().toString());
        assertEquals("Male", edit.genderSpinner.getSelectedItem().toString());
        edit.nameEdit.setText("Marco Neri");
        shadowOf(edit).clickMenuItem(R.id.menu_edit);
        assertEquals(MainActivity.class.getName(), nextActivity(edit).getComponent().getClassName());
        assertEquals("Your profile has been updated.", ShadowToast.getTextOfLatestToast());
        // Password, gender and country must come back unchanged next to the new name, which shows
        // the save resends every field rather than only the edited one.
        JSONObject user = server.rows("users").get(1);
        assertEquals("Marco Neri", user.getString("user_name"));
        assertEquals("secret2", user.getString("user_password"));
        assertEquals("Male", user.getString("user_gender"));
        assertEquals("1", user.getString("user_coun_id"));

        // A freshly built profile screen reloads from the server, so this proves the new name was
        // stored, not just kept in the old screen.
        ProfileActivity again = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        waitUntil(() -> again.nameText.getText().length() > 0);
        assertEquals("Marco Neri", again.nameText.getText().toString());
    }

    /**
     * Same path as the edit test, but the edit screen is built with a plain intent instead of the
     * one the profile started.
     */
    private EditProfileActivity openEditProfile() {
        signIn("marco@mail.test", "secret2");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        waitUntil(() -> edit.countrySpinner.getAdapter() != null);
        return edit;
    }

    /** Puts a PDF in the app's files and answers the screen's picker with its file Uri. */
    private static byte[] pickPdf(Activity screen) throws Exception {
        // The bytes begin with a PDF header and are returned so the caller can compare them with
        // what the server later serves back.
        File pdf = new File(RuntimeEnvironment.getApplication().getFilesDir(), "cv.pdf");
        byte[] content = "%PDF-1.4 Marco's CV".getBytes(StandardCharsets.UTF_8);
        Files.write(pdf.toPath(), content);
        answerPicker(screen, Uri.fromFile(pdf));
        return content;
    }

    /** Answers the picker that the screen opened last with the Uri. */
    private static void answerPicker(Activity screen, Uri picked) {
        // getNextStartedActivity also removes the picker intent from the queue, so each pick must
        // follow its own button click; the result carries RESULT_OK and the Uri as its data.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(picked));
    }

    /**
     * Gives a small file with a .png name, which the image-upload test checks for in the stored
     * image name.
     */
    private static Uri pngFile() throws Exception {
        File image = new File(RuntimeEnvironment.getApplication().getFilesDir(), "me.png");
        Files.write(image.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        return Uri.fromFile(image);
    }

    private void assertServerHoldsResume(byte[] content) throws Exception {
        // user_resume holds a URL on the test server; reading it back byte for byte proves the
        // upload carried the picked file unchanged.
        String url = server.rows("users").get(1).getString("user_resume");
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(content, in.readAllBytes());
        }
    }

    @Test
    public void picksThatCannotBeReadLeaveTheSaveWorking() throws Exception {
        EditProfileActivity edit = openEditProfile();
        edit.featuredButton.performClick();
        answerPicker(edit, pngFile());
        edit.featuredButton.performClick();
        answerPicker(edit, Uri.parse("urn:photo"));
        edit.resumeButton.performClick();
        byte[] content = pickPdf(edit);
        edit.resumeButton.performClick();
        answerPicker(edit, Uri.parse("urn:cv"));
        assertEquals("cv.pdf", edit.resumeText.getText().toString());
        shadowOf(edit).clickMenuItem(R.id.menu_edit);
        // The save uploads before it confirms, so the test waits for the toast rather than
        // asserting right after the click.
        waitUntil(() -> "Your profile has been updated.".equals(ShadowToast.getTextOfLatestToast()));
        assertServerHoldsResume(content);
        // optString yields "" both for a missing key and for an empty value, so either counts as
        // no image.
        assertEquals("", server.rows("users").get(1).optString("user_image"));
    }

    @Test
    public void editProfileUploadsAPickedImageAndPdfResume() throws Exception {
        EditProfileActivity edit = openEditProfile();
        edit.featuredButton.performClick();
        answerPicker(edit, pngFile());
        edit.resumeButton.performClick();
        byte[] content = pickPdf(edit);
        assertEquals("cv.pdf", edit.resumeText.getText().toString());
        shadowOf(edit).clickMenuItem(R.id.menu_edit);
        waitUntil(() -> "Your profile has been updated.".equals(ShadowToast.getTextOfLatestToast()));
        assertServerHoldsResume(content);
        assertTrue(server.rows("users").get(1).getString("user_image").endsWith(".png"));
    }

    @Test
    public void editProfileFlagsAnEmptyNameAndSavesNothing() throws JSONException {
        EditProfileActivity edit = openEditProfile();
        edit.nameEdit.setText("");
        shadowOf(edit).clickMenuItem(R.id.menu_edit);
        waitUntil(() -> edit.nameEdit.getError() != null);
        assertEquals("Please enter your name", edit.nameEdit.getError().toString());
        assertEquals("Marco Bianchi", server.rows("users").get(1).getString("user_name"));
    }

    @Test
    public void uploadResumeSendsThePickedPdfAndTheServerKeepsItForTheUser() throws Exception {
        signIn("marco@mail.test", "secret2");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Reached from the job seeker's drawer item, so the screen gets the same intent the app
        // would send; only read access is granted here.
        UploadResume upload = Robolectric.buildActivity(UploadResume.class, fromSeekersDrawer(R.id.menu_go_upload_cv)).setup().get();
        upload.chooseResumeButton.performClick();
        byte[] content = pickPdf(upload);
        assertEquals("cv.pdf", upload.resumeNameText.getText().toString());
        shadowOf(upload).clickMenuItem(R.id.menu_edit);
        // Upload success shows both the toast and the résumé image.
        waitUntil(() -> "Your résumé has been uploaded.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, upload.resumeImage.getVisibility());
        assertServerHoldsResume(content);
        // after a relaunch, applying still offers the uploaded résumé
        relaunch();
        // After the relaunch the static résumé field must equal the URL the server stored, so
        // applying for a job can offer it without a new upload.
        assertEquals(server.rows("users").get(1).getString("user_resume"), AppConstants.resumeFile);
    }

    @Test
    public void uploadResumeWithoutAPickedFileAsksForOneAndSendsNothing() {
        signIn("marco@mail.test", "secret2");
        UploadResume upload = Robolectric.buildActivity(UploadResume.class).setup().get();
        shadowOf(upload).clickMenuItem(R.id.menu_edit);
        assertEquals("please select your Resume/CV!", ShadowToast.getTextOfLatestToast());
        assertEquals("", server.rows("users").get(1).optString("user_resume"));
    }

    @Test
    public void editProfileExplainsDeniedStorageAccessAndAsksAgain() {
        signIn("marco@mail.test", "secret2");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true);
        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(edit).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        edit.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{-1, -1});
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // assertNotSame proves a second request object was made, and 101 is the request code that
        // second ask uses.
        assertNotSame(asked, shadowOf(edit).getLastRequestedPermission());
        assertEquals(101, shadowOf(edit).getLastRequestedPermission().requestCode);
    }
}
