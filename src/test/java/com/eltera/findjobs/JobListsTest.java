/*
 * Opens MainActivity under Robolectric and uses the drawer handler to put the latest-jobs,
 * category or company fragment in its frame. Each list is checked against the test server's seeded
 * rows: 3 jobs, 3 categories and 2 companies. Rows exist only after layout, so row() forces a
 * measure and layout at a fixed screen size; reaching the last row this way is what makes a list
 * load its next page. Paging, pull-to-refresh, empty tables, no network and a stopped server are
 * each checked, and show() leaves main set so tests can read the activity a click started.
 */
package com.eltera.findjobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.fragments.CategoryFragment;
import app.fragments.CompanyListFragment;
import app.fragments.JobListFragment;
import app.listing.CompanyViewHolder;
import app.listing.JobViewHolder;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Latest jobs, categories and companies as MainActivity's drawer shows them. */
@RunWith(RobolectricTestRunner.class)
public class JobListsTest extends AppTestBase {

    /**
     * Set by show() and read afterwards to get the activity a row click started.
     */
    private MainActivity main;

    /** Opens the main screen and, unless 0, the drawer item; returns the fragment shown. */
    @SuppressWarnings("unchecked")
    private <T> T show(int item) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // 0 means no drawer item: the latest-jobs fragment the screen opens with is returned.
        if (item != 0) {
            // Calls the selection handler directly and then drains the main looper, so the
            // fragment transaction is committed before the lookup below.
            main.onNavigationItemSelected(main.navigationView.getMenu().findItem(item));
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Unchecked cast: a wrong expected type shows up as a ClassCastException at the caller's
        // assignment.
        return (T) main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    /** Scrolls the list to the row, lays it out as the screen would and returns the row's holder. */
    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // A RecyclerView that has not been laid out binds no rows, so the fixed 1080x1920 measure
        // and layout are what bind the rows around the position; in the paging tests, laying out
        // the last row is what starts the next page load.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Null if the position is still not laid out.
        return list.findViewHolderForAdapterPosition(position);
    }

    private static void pull(SwipeRefreshLayout layout) throws ReflectiveOperationException {
        // The refresh listener is a private field of SwipeRefreshLayout, so it is read by
        // reflection and called directly; a change in that field's name makes this throw.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** Adds rows (ids 100 on) that serve as jobs of company 1 or as companies, as the table wants. */
    private void addRows(String table, String idKey, int count) throws JSONException {
        // Ids start at 100 to stay clear of the seeded ids, and each row carries both job and
        // company fields so one helper fills either table; addRows("jobs", "job_id", 12) adds ids
        // 100 to 111.
        for (int i = 0; i < count; i++) {
            server.table(table).add(new JSONObject().put(idKey, 100 + i).put("job_outline_id", 1)
                    .put("job_title", "Job " + i).put("outl_name", "Company " + i).put("outl_user_id", 0));
        }
    }

    @Test
    public void latestJobsListTheFirstPageAndARowOpensItsJob() {
        JobListFragment jobs = show(0);
        // The seed holds three jobs.
        waitUntil(() -> jobs.adapter.getItemCount() == 3);
        // Row 0 is job id 3, the highest seeded id, and the paging test ends on id 1, so the list
        // runs from higher ids to lower.
        JobViewHolder first = (JobViewHolder) row(jobs.recyclerView, 0);
        assertEquals("Store Assistant", first.titleText.getText().toString());
        assertEquals("Milan", first.addressText.getText().toString());
        first.viewJobButton.performClick();
        Intent next = nextActivity(main);
        assertEquals(JobDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The job id is passed as a string extra.
        assertEquals("3", next.getStringExtra("job_id"));
    }

    @Test
    public void latestJobsLoadTheNextPageAtTheEndAndStopAfterTheLast() throws JSONException {
        // 12 added plus 3 seeded gives 15 jobs: a first page of 10 and a second of 5.
        addRows("jobs", "job_id", 12);
        JobListFragment jobs = show(0);
        waitUntil(() -> jobs.adapter.getItemCount() == 10);
        // Laying out the last row of the first page starts the next page load.
        row(jobs.recyclerView, 9);
        // Waiting on the loading flag as well as the size makes sure the loading row is gone
        // before the count is checked.
        waitUntil(() -> jobs.entries.size() == 15 && !jobs.adapter.loading);
        // The last entry is the seeded job with the lowest id, so the second page reached the end
        // of the table.
        assertEquals("1", jobs.entries.get(14).id);
        // Reaching the new end again must not add rows.
        row(jobs.recyclerView, 14);
        // every record is listed: no loading row, no further page
        assertEquals(15, jobs.adapter.getItemCount());
    }

    @Test
    public void pullingTheLatestJobsReloadsTheFirstPage() throws Exception {
        JobListFragment jobs = show(0);
        waitUntil(() -> jobs.adapter.getItemCount() == 3);
        // Lays out the list before the pull, so the refresh replaces rows already shown.
        row(jobs.recyclerView, 0);
        // The added row (id 100) is above every seeded id, so after the reload it becomes row 0.
        addRows("jobs", "job_id", 1);
        pull(jobs.swipeRefresh);
        waitUntil(() -> jobs.adapter.getItemCount() == 4);
        assertEquals("Job 0", ((JobViewHolder) row(jobs.recyclerView, 0)).titleText.getText().toString());
    }

    @Test
    public void noJobsShowTheNotFoundView() {
        // With the jobs table empty, the fragment shows the not-found view and hides the refresh
        // layout.
        server.table("jobs").clear();
        JobListFragment jobs = show(0);
        waitUntil(() -> jobs.notFoundLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, jobs.swipeRefresh.getVisibility());
    }

    @Test
    public void offlineTheLatestJobsShowTheNotFoundView() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the fragment shows not-found and its adapter stays empty.
        shadowOf(manager).setActiveNetworkInfo(null);
        JobListFragment jobs = show(0);
        waitUntil(() -> jobs.notFoundLayout.getVisibility() == View.VISIBLE);
        assertEquals(0, jobs.adapter.getItemCount());
    }

    @Test
    public void anUnreachableServerLeavesTheCompaniesOnTheNotFoundView() {
        // With the server stopped the request fails, and the company list ends in the same
        // not-found state as an empty result.
        server.stop();
        CompanyListFragment companies = show(R.id.menu_go_company);
        waitUntil(() -> companies.notFoundLayout.getVisibility() == View.VISIBLE);
        assertEquals(0, companies.adapter.getItemCount());
    }

    @Test
    public void categoriesShowAGridAndACategoryOpensItsJobs() {
        CategoryFragment categories = show(R.id.menu_go_category);
        // The adapter stays null until the categories arrive, so its presence marks the end of the
        // load.
        waitUntil(() -> categories.adapter != null);
        assertEquals(3, categories.adapter.getItemCount());
        // Categories are laid out as a two-column grid.
        assertEquals(2, ((GridLayoutManager) categories.recyclerView.getLayoutManager()).getSpanCount());
        // Row 1 is the seeded category with id 2, named "Sales".
        row(categories.recyclerView, 1).itemView.performClick();
        Intent next = nextActivity(main);
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("cate_id"));
        assertEquals("Sales", next.getStringExtra("cate_name"));
        SearchActivity list = Robolectric.buildActivity(SearchActivity.class, next).setup().get();
        // The category's screen loads its own job list; in the seed, only job 3 is in category 2.
        waitUntil(() -> list.adapter != null && list.adapter.getItemCount() == 1);
        assertEquals("3", ((model.Job) list.adapter.items.get(0)).id);
    }

    @Test
    public void noCategoriesShowTheNotFoundView() {
        server.table("categories").clear();
        CategoryFragment categories = show(R.id.menu_go_category);
        waitUntil(() -> categories.adapter != null);
        assertEquals(View.VISIBLE, categories.notFoundLayout.getVisibility());
    }

    @Test
    public void companiesListTheFirstPageAndACompanyOpensItsDetail() {
        CompanyListFragment companies = show(R.id.menu_go_company);
        // The seed holds two companies.
        waitUntil(() -> companies.adapter.getItemCount() == 2);
        CompanyViewHolder first = (CompanyViewHolder) row(companies.recyclerView, 0);
        assertEquals("Acme Software", first.companyNameText.getText().toString());
        first.viewCompanyButton.performClick();
        Intent next = nextActivity(main);
        assertEquals(CompanyDetail.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("company_id"));
        // The company's job count travels as a string extra; the seed gives company 1 two jobs.
        assertEquals("2", next.getStringExtra("company_total_jobs"));
    }

    @Test
    public void companiesLoadTheNextPageAtTheEndAndRefresh() throws Exception {
        // 12 added plus the 2 seeded gives 14 companies: pages of 10 and 4.
        addRows("companies", "outl_id", 12);
        CompanyListFragment companies = show(R.id.menu_go_company);
        waitUntil(() -> companies.adapter.getItemCount() == 10);
        row(companies.recyclerView, 9);
        waitUntil(() -> companies.entries.size() == 14 && !companies.adapter.loading);
        row(companies.recyclerView, 13);
        assertEquals(14, companies.adapter.getItemCount());
        // Removing company 1 before pulling shows the refresh reads page one again from the
        // server: company 2 now leads, and the list is back to one page of 10.
        server.table("companies").remove(0);
        pull(companies.swipeRefresh);
        waitUntil(() -> companies.adapter.getItemCount() == 10 && !companies.adapter.loading);
        assertEquals("2", companies.entries.get(0).id);
    }

    @Test
    public void noCompaniesShowTheNotFoundView() {
        server.table("companies").clear();
        CompanyListFragment companies = show(R.id.menu_go_company);
        waitUntil(() -> companies.notFoundLayout.getVisibility() == View.VISIBLE);
        // No companies: the entries list stays empty.
        assertTrue(companies.entries.isEmpty());
    }
}
