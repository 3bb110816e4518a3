/*
 * Exercises the provider's job forms and the applicants list against the JobServer, signing in
 * through ProviderTest.signInAnna. The job forms are only used after their category and city lists
 * have loaded, because spinner choices map to the ids the saved job carries. Each save is checked
 * in the server's jobs or companies table and by the screen that starts next. A rejected or
 * refused save must leave the form open with no next activity. The applicants test posts an
 * application straight to the server before opening UserListActivity.
 */
package com.eltera.findjobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.fragments.ProviderFragment;
import common.AppConstants;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Edit job, add job, add company and the applicants. */
@RunWith(RobolectricTestRunner.class)
public class EditJobTest extends AppTestBase {

    /**
     * Builds an intent for any screen that takes the job_id string extra.
     */
    static Intent withJob(Class<?> screen, String jobId) {
        return new Intent(MyApplication.getInstance(), screen).putExtra("job_id", jobId);
    }

    /**
     * Waits for exactly three categories and at least one city, since the spinners can only be set
     * or read by name once both lists have arrived.
     */
    static <T extends EditJobActivity> T loaded(Class<T> screen, String jobId) {
        T form = Robolectric.buildActivity(screen, withJob(screen, jobId)).setup().get();
        waitUntil(() -> form.categories.size() == 3 && !form.cities.isEmpty());
        return form;
    }

    /**
     * Finds the row by job_id compared as a string; returns null when no row matches.
     */
    JSONObject job(String id) {
        return server.rows("jobs").stream().filter(r -> r.optString("job_id").equals(id)).findFirst().orElse(null);
    }

    @Test
    public void editLoadsTheJobAndSavesTheChange() throws Exception {
        ProviderTest.signInAnna();
        // Job 2 loads with its title and with category and city selected by name.
        EditJobActivity edit = loaded(EditJobActivity.class, "2");
        assertEquals("Web Designer", edit.titleField.getText().toString());
        assertEquals("Design", edit.categorySpinner.getSelectedItem());
        assertEquals("Rome", edit.citySpinner.getSelectedItem());
        edit.titleField.setText("Senior Web Designer");
        // Milan is chosen by its index in cityNames. The saved row then has job_city_id 2, while
        // untouched fields keep their loaded values: category 3 (the loaded Design), outline 1 and
        // the designation.
        edit.citySpinner.setSelection(edit.cityNames.indexOf("Milan"));
        edit.submitButton.performClick();
        assertEquals(JobProviderMainActivity.class.getName(), nextActivity(edit).getComponent().getClassName());
        JSONObject saved = job("2");
        assertEquals("Senior Web Designer", saved.getString("job_title"));
        assertEquals("2", saved.getString("job_city_id"));
        assertEquals("3", saved.getString("job_cate_id"));
        assertEquals("1", saved.getString("job_outline_id"));
        assertEquals("Designer", saved.getString("job_designation"));
    }

    @Test
    public void editWithoutTitleIsRejected() throws Exception {
        ProviderTest.signInAnna();
        EditJobActivity edit = loaded(EditJobActivity.class, "1");
        // A title of one space counts as empty: the field gets an error, and after a short sleep
        // neither the server row nor the started-activity queue shows that anything was sent.
        edit.titleField.setText(" ");
        edit.submitButton.performClick();
        assertNotNull(edit.titleField.getError());
        Thread.sleep(300);
        assertEquals("Android Developer", job("1").getString("job_title"));
        assertNull(org.robolectric.Shadows.shadowOf(edit).getNextStartedActivity());
    }

    @Test
    public void saveRefusedByTheServerShowsItsMessageAndStays() {
        ProviderTest.signInAnna();
        EditJobActivity edit = loaded(EditJobActivity.class, "1");
        // Removing the row after the form has loaded makes the server refuse the save, and its
        // message is shown as a toast.
        server.table("jobs").removeIf(r -> r.optInt("job_id") == 1);
        edit.submitButton.performClick();
        // String.valueOf turns a missing toast into "null", so the check can run on each pass of
        // the wait without failing on null.
        waitUntil(() -> "Unknown job".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(edit.isFinishing());
        assertNull(org.robolectric.Shadows.shadowOf(edit).getNextStartedActivity());
    }

    @Test
    public void addedJobIsStoredAndListed() throws Exception {
        ProviderTest.signInAnna();
        JobProviderMainActivity main = Robolectric.buildActivity(JobProviderMainActivity.class).setup().get();
        // The signed-in provider has a company, so the add button leads to AddJobActivity.
        main.addButton.performClick();
        Intent next = nextActivity(main);
        assertEquals(AddJobActivity.class.getName(), next.getComponent().getClassName());
        AddJobActivity add = Robolectric.buildActivity(AddJobActivity.class, next).setup().get();
        waitUntil(() -> add.categories.size() == 3 && !add.cities.isEmpty());
        add.titleField.setText("QA Engineer");
        add.designationField.setText("Tester");
        // Only title, designation and category are set. The stored row is job 4, after the three
        // seeded jobs, with category 1 (Software) and outline 1.
        add.categorySpinner.setSelection(add.categoryNames.indexOf("Software"));
        add.submitButton.performClick();
        assertEquals(JobProviderMainActivity.class.getName(), nextActivity(add).getComponent().getClassName());
        JSONObject stored = job("4");
        assertEquals("QA Engineer", stored.getString("job_title"));
        assertEquals("1", stored.getString("job_outline_id"));
        assertEquals("1", stored.getString("job_cate_id"));
        // A fresh provider screen lists the new job first.
        ProviderFragment list = ProviderTest.jobList(Robolectric.buildActivity(JobProviderMainActivity.class).setup().get());
        assertEquals("QA Engineer", list.entries.get(0).title);
    }

    @Test
    public void providerWithoutCompanyAddsItFirst() throws Exception {
        // Saving the user again and clearing companyId leave the provider without a company, so
        // the add button leads to AddCompanyActivity instead.
        ProviderTest.signInAnna().saveUser("1", "Anna Rossi", "anna@acme.test", "0", "0", "");
        AppConstants.companyId = 0;
        JobProviderMainActivity main = Robolectric.buildActivity(JobProviderMainActivity.class).setup().get();
        main.addButton.performClick();
        Intent next = nextActivity(main);
        assertEquals(AddCompanyActivity.class.getName(), next.getComponent().getClassName());
        AddCompanyActivity add = Robolectric.buildActivity(AddCompanyActivity.class, next).setup().get();
        // A submit with no name is stopped by an error on the name field.
        add.submitButton.performClick();
        assertNotNull(add.nameField.getError());
        add.nameField.setText("Nova Labs");
        add.emailField.setText("hr@nova.test");
        add.submitButton.performClick();
        assertEquals(JobProviderMainActivity.class.getName(), nextActivity(add).getComponent().getClassName());
        // The new company is the third row. Its outl_id becomes AppConstants.companyId and the
        // user's outline flag turns "1", so a new provider screen's add button now goes to
        // AddJobActivity.
        assertEquals(3, server.rows("companies").size());
        JSONObject company = server.rows("companies").get(2);
        assertEquals("Nova Labs", company.getString("outl_name"));
        assertEquals("hr@nova.test", company.getString("outl_email"));
        assertEquals(company.getInt("outl_id"), AppConstants.companyId);
        assertEquals("1", MyApplication.getInstance().getUserHasOutline());
        JobProviderMainActivity again = Robolectric.buildActivity(JobProviderMainActivity.class).setup().get();
        again.addButton.performClick();
        assertEquals(AddJobActivity.class.getName(), nextActivity(again).getComponent().getClassName());
    }

    @Test
    public void applicantsListsWhoAppliedAndEmptyShowsTheEmptyView() throws Exception {
        // The application is posted straight to send_email.php as form fields, so job 1 gets one
        // applicant, user 2.
        HttpURLConnection post = (HttpURLConnection) new URL(server.baseUrl() + "/send_email.php?user_id=2").openConnection();
        post.setDoOutput(true);
        try (OutputStream out = post.getOutputStream()) {
            out.write("job_id=1&from_email=marco%40mail.test&to_email=jobs%40acme.test&subject=Apply&body=Hi".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, post.getResponseCode());
        UserListActivity users = Robolectric.buildActivity(UserListActivity.class, withJob(UserListActivity.class, "1")).setup().get();
        waitUntil(() -> users.adapter != null);
        assertEquals(1, users.adapter.getItemCount());
        assertEquals(View.GONE, users.emptyView.getVisibility());
        // A measure and layout pass is run by hand so the RecyclerView creates its first child,
        // from which the name is read.
        users.recyclerView.measure(0, 0);
        users.recyclerView.layout(0, 0, 1080, 2000);
        assertEquals("Marco Bianchi", ((TextView) users.recyclerView.getChildAt(0).findViewById(R.id.text_user_name)).getText().toString());

        // Job 2 has no applicants: the adapter is empty and the empty view is shown.
        UserListActivity none = Robolectric.buildActivity(UserListActivity.class, withJob(UserListActivity.class, "2")).setup().get();
        waitUntil(() -> none.adapter != null);
        assertEquals(0, none.adapter.getItemCount());
        assertEquals(View.VISIBLE, none.emptyView.getVisibility());
    }
}
