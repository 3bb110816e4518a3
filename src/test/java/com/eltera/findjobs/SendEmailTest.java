package com.eltera.findjobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import common.AppConstants;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Apply by email from the job details of a signed-in seeker. */
@RunWith(RobolectricTestRunner.class)
public class SendEmailTest extends AppTestBase {

    @Before
    public void signInSeeker() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        app.saveUser("2", "Marco Bianchi", "marco@mail.test", "0", "0", "");
        app.setLoggedIn(true);
        // Server mode is the default here; the email tests set it back to 0 themselves before
        // opening the form.
        AppConstants.jobApplyByServer = 1;
        // Grants both storage permissions so the screens find them already held.
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    @After
    public void reset() {
        // These AppConstants fields are static, so they are reset here and not left to whichever
        // test runs next.
        AppConstants.jobApplyByServer = 0;
        AppConstants.resumeUrl = "";
        AppConstants.resumeFile = "";
    }

    /** Opens the job's details, taps apply and opens the send form it starts. */
    private SendEmail openForm() {
        Intent details = new Intent(RuntimeEnvironment.getApplication(), JobDetailsActivity.class).putExtra("job_id", "1");
        JobDetailsActivity job = Robolectric.buildActivity(JobDetailsActivity.class, details).setup().get();
        waitUntil(() -> job.titleText.getText().toString().equals("Android Developer"));
        job.applyButton.performClick();
        // The started intent must target SendEmail, and the same intent, with its extras, is then
        // used to build the form.
        Intent next = nextActivity(job);
        assertEquals(SendEmail.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(SendEmail.class, next).setup().get();
    }

    @Test
    public void applyFromJobDetailsSendsTheFormAndTheServerRecordsIt() throws Exception {
        // Both resume fields get the same URL so the form sees a resume; the row's user_has_resume
        // "true" below checks that it was passed on.
        AppConstants.resumeUrl = AppConstants.resumeFile = "http://x.test/files/cv.pdf";
        SendEmail form = openForm();
        // The "to" address comes from job 1's data on the server, and the "from" address comes
        // from the user saved in signInSeeker.
        assertEquals("jobs@acme.test", form.toEmailText.getText().toString());
        assertEquals("marco@mail.test", form.fromEmailEdit.getText().toString());
        form.sendButton.performClick();
        // Sending is asynchronous, so this waits for exactly one stored row; its subject shows the
        // job title is prefilled.
        waitUntil(() -> server.rows("applications").size() == 1);
        JSONObject row = server.rows("applications").get(0);
        assertEquals("1", row.getString("job_id"));
        assertEquals("2", row.getString("user_id"));
        assertEquals("Android Developer", row.getString("subject"));
        assertEquals("true", row.getString("user_has_resume"));
        waitUntil(() -> "Your application has been sent.".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anEmptyFieldIsFlaggedAndNothingIsSent() {
        SendEmail form = openForm();
        // Clears the prefilled subject, so validation must flag the field and leave the
        // applications table empty.
        form.subjectEdit.setText("");
        form.sendButton.performClick();
        waitUntil(() -> form.subjectEdit.getError() != null);
        assertEquals("Please enter a subject", form.subjectEdit.getError().toString());
        assertEquals(0, server.rows("applications").size());
    }

    @Test
    public void withoutAResumeTheLinkOpensTheProfileEditor() {
        SendEmail form = openForm();
        // After reset both resume fields are "", so the link asks for a resume and tapping it
        // leads to the profile editor.
        assertEquals("Please attach your Resume/CV", form.isResumeText.getText().toString());
        form.isResumeText.performClick();
        assertEquals(EditProfileActivity.class.getName(), nextActivity(form).getComponent().getClassName());
    }

    @Test
    public void byEmailTheUploadedResumeIsAttached() throws Exception {
        AppConstants.jobApplyByServer = 0;
        // Uses a resume the server really stored, so the email path has a file it can attach.
        AppConstants.resumeUrl = AppConstants.resumeFile = uploadResume();
        SendEmail form = openForm();
        form.sendButton.performClick();
        Intent chooser = nextActivity(form);
        // The chooser carries the actual send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("jobs@acme.test", send.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        Uri attachment = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertNotNull(attachment);
        // The attachment is named from the user's name plus "-resume.pdf", and the space in "Marco
        // Bianchi" is encoded as %20.
        assertTrue(attachment.toString().endsWith("Marco%20Bianchi-resume.pdf"));
    }

    @Test
    public void byEmailWithoutAResumeNothingIsSent() {
        AppConstants.jobApplyByServer = 0;
        SendEmail form = openForm();
        form.sendButton.performClick();
        // In email mode with no resume, only this toast appears.
        assertEquals("you have not uploaded resume yet!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aGuestIsSentToSignInInstead() {
        ((MyApplication) RuntimeEnvironment.getApplication()).setLoggedIn(false);
        // Logged out just above, which overrides the sign-in from @Before.
        Intent details = new Intent(RuntimeEnvironment.getApplication(), JobDetailsActivity.class).putExtra("job_id", "1");
        JobDetailsActivity job = Robolectric.buildActivity(JobDetailsActivity.class, details).setup().get();
        waitUntil(() -> job.titleText.getText().length() > 0);
        job.applyButton.performClick();
        assertEquals(SignInActivity.class.getName(), nextActivity(job).getComponent().getClassName());
    }

    /** Uploads a PDF for the seeker as the upload screen does and returns its URL. */
    private String uploadResume() throws Exception {
        // A fixed boundary builds a two-part multipart body: user_id "2", then a file part
        // "cv.pdf" with a tiny PDF, ending with the boundary plus "--".
        String boundary = "b0undary";
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + "/upload_resume.php").openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        String body = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"user_id\"\r\n\r\n2\r\n"
                + "--" + boundary + "\r\nContent-Disposition: form-data; name=\"user_resume\"; filename=\"cv.pdf\"\r\n"
                + "Content-Type: application/pdf\r\n\r\n%PDF-1.4 cv\r\n--" + boundary + "--\r\n";
        // Closing the stream ends the request body before the reply is read.
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        String reply = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // The stored URL is read from JOBS_APP.data[0].user_resume in the reply.
        return new JSONObject(reply).getJSONObject("JOBS_APP").getJSONArray("data").getJSONObject(0).getString("user_resume");
    }
}
