/*
 * Opens the company and job detail screens against the JobServer's seeded rows, waiting each time
 * until the progress bar is gone, which marks the end of loading. The company tests check the
 * shown fields and the jobs button, which leads to a SearchActivity for that company_id. They also
 * check liking, which needs a signed-in user and writes a row to the server's likes table. The job
 * tests check the fields, saving twice to the local favourite table read through
 * FavouriteDbHelper, and an unknown id that leaves an empty but usable screen.
 */
package com.eltera.findjobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import database.FavouriteDbHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Company detail with its jobs, job details with save to favourites. */
@RunWith(RobolectricTestRunner.class)
public class DetailsTest extends AppTestBase {

    /**
     * Both extras are strings. company_total_jobs drives the count on the jobs button, for example
     * "2" gives a label ending in "(2)".
     */
    private CompanyDetail company(String id, String totalJobs) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyDetail.class)
                .putExtra("company_id", id).putExtra("company_total_jobs", totalJobs);
        CompanyDetail detail = Robolectric.buildActivity(CompanyDetail.class, intent).setup().get();
        // The progress bar turns GONE once the company request has answered, so the fields are
        // filled when the helper returns.
        waitUntil(() -> detail.progressBar.getVisibility() == View.GONE);
        return detail;
    }

    @Test
    public void companyDetailShowsTheCompanyAndItsJobs() {
        CompanyDetail detail = company("1", "2");
        assertEquals("Acme Software", detail.nameText.getText().toString());
        assertEquals("Company Head: Anna Rossi", detail.headText.getText().toString());
        assertEquals("Rome", detail.cityText.getText().toString());
        assertTrue(detail.jobsButton.getText().toString().endsWith("(2)"));

        // The jobs button passes company_id on to SearchActivity. Building that activity from the
        // captured intent shows it lists the two jobs of company 1.
        detail.jobsButton.performClick();
        Intent jobs = nextActivity(detail);
        assertEquals(SearchActivity.class.getName(), jobs.getComponent().getClassName());
        assertEquals("1", jobs.getStringExtra("company_id"));
        SearchActivity list = Robolectric.buildActivity(SearchActivity.class, jobs).setup().get();
        waitUntil(() -> list.adapter != null && list.adapter.getItemCount() == 2);
    }

    @Test
    public void aSignedInSeekerLikesTheCompanyAndAGuestIsToldToSignIn() {
        // As a guest, a tap on the like icon only shows the login_to_like toast. After saveUser
        // and setLoggedIn, a newly built screen counts the like: the text goes from 0 to 1 Likes,
        // the server stores user id 2, and the icon gets a color filter.
        CompanyDetail guest = company("2", "1");
        guest.likeIcon.performClick();
        assertEquals(guest.getString(R.string.login_to_like), ShadowToast.getTextOfLatestToast());
        MyApplication.getInstance().saveUser("2", "Marco Bianchi", "marco@mail.test", "0", "0", "");
        MyApplication.getInstance().setLoggedIn(true);
        CompanyDetail detail = company("2", "1");
        assertEquals("0 Likes", detail.likesText.getText().toString());
        detail.likeIcon.performClick();
        waitUntil(() -> detail.likesText.getText().toString().equals("1 Likes"));
        assertEquals("2", server.rows("likes").get(0).optString("user_id"));
        assertTrue(detail.likeIcon.getColorFilter() != null);
    }

    /**
     * Same pattern as company(): builds the screen for a job id and waits for the progress bar to
     * go.
     */
    private JobDetailsActivity job(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JobDetailsActivity.class).putExtra("job_id", id);
        JobDetailsActivity detail = Robolectric.buildActivity(JobDetailsActivity.class, intent).setup().get();
        waitUntil(() -> detail.progressBar.getVisibility() == View.GONE);
        return detail;
    }

    @Test
    public void jobDetailsShowTheJobAndSaveItOnce() {
        JobDetailsActivity detail = job("1");
        assertEquals("Android Developer", detail.titleText.getText().toString());
        assertEquals("Acme Software", detail.companyText.getText().toString());
        assertEquals("35000", detail.salaryText.getText().toString());
        assertEquals(detail.getString(R.string.save_job), detail.saveJobText.getText().toString());

        // Two clicks must not store the job twice: the label switches to save_job_already and the
        // query by id finds one row.
        detail.saveJobText.performClick();
        detail.saveJobText.performClick();
        assertEquals(detail.getString(R.string.save_job_already), detail.saveJobText.getText().toString());
        // A helper opened on the activity reads the database the screen wrote to; the location is
        // stored as one string, here "Via Roma 1, Rome".
        SQLiteDatabase db = new FavouriteDbHelper(detail, 1).getReadableDatabase();
        try (Cursor saved = db.rawQuery("SELECT title, location FROM favourite WHERE id=?", new String[]{"1"})) {
            assertEquals(1, saved.getCount());
            saved.moveToFirst();
            assertEquals("Android Developer", saved.getString(0));
            assertEquals("Via Roma 1, Rome", saved.getString(1));
        }
        // A new screen for the same job reads the saved state, so its label already reads
        // save_job_already.
        assertEquals(detail.getString(R.string.save_job_already), job("1").saveJobText.getText().toString());
        // The company name links to the company screen with company_id 1.
        detail.companyText.performClick();
        assertEquals("1", nextActivity(detail).getStringExtra("company_id"));
    }

    @Test
    public void aJobNoLongerOnTheServerKeepsTheScreenUp() {
        // Job 99 is not on the server: loading still ends, the title stays empty and the website
        // field is INVISIBLE.
        JobDetailsActivity detail = job("99");
        assertEquals("", detail.titleText.getText().toString());
        assertEquals(View.INVISIBLE, detail.websiteText.getVisibility());
    }
}
