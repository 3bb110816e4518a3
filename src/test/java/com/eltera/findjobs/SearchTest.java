/*
 * Tests job search against the test server: by words, city, category and company, the advanced
 * search form, and the city list. search builds SearchActivity from key and value extras and waits
 * until its first load has finished with either rows or the empty view shown; titles reads the job
 * titles from the rows currently laid out. City lookups depend on the country id put in
 * Preferences before the screen is built. Static interstitial settings in AppConstants are set for
 * one test and put back in a finally block, since static fields outlive the test. The last test
 * posts extra jobs to the server to check paging.
 */
package com.eltera.findjobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import common.AppConstants;
import prefs.Preferences;

/** Search results by words, city, category and company; advanced search; city list. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest extends AppTestBase {

    /**
     * Extras come in key, value pairs: search("cate_id", "3", "cate_name", "Design") puts two
     * extras; an odd count fails at extras[i + 1].
     */
    private SearchActivity search(String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        // Refreshing must have stopped and currentPage be above 0 so an early state cannot pass;
        // then either the empty view or at least one row must show.
        waitUntil(() -> !activity.swipeRefreshLayout.isRefreshing() && activity.currentPage > 0
                && (activity.emptyView.getVisibility() == View.VISIBLE || activity.recyclerView.getChildCount() > 0));
        return activity;
    }

    /** The job titles on the rows the list shows. */
    private static List<String> titles(RecyclerView list) {
        // Only children currently attached are read, so rows scrolled out are missed; a child
        // without a title view is skipped.
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.text_job_title);
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    @Test
    public void advancedSearchLoadsCitiesAndListsJobsMatchingTheWords() {
        // Country 1 is put in place first, so the city spinner loads its cities, Rome and Milan.
        Preferences.putInt(1, "isCountryId");
        SearchAdvancedActivity advanced = Robolectric.buildActivity(SearchAdvancedActivity.class).setup().get();
        waitUntil(() -> advanced.citySpinner.getAdapter() != null);
        assertEquals(Arrays.asList("Rome", "Milan"), advanced.resultList);

        advanced.searchQuery.setText("developer");
        // The search goes through FilterResults, which must pass it on to SearchActivity; the
        // results screen is titled with the words typed.
        advanced.searchButton.performClick();
        Intent filter = nextActivity(advanced);
        FilterResults results = Robolectric.buildActivity(FilterResults.class, filter).setup().get();
        Intent next = nextActivity(results);
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());

        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, next).setup().get();
        waitUntil(() -> activity.recyclerView.getChildCount() > 0);
        assertEquals(Arrays.asList("Android Developer"), titles(activity.recyclerView));
        assertEquals("developer", activity.getTitle().toString());
    }

    @Test
    public void advancedSearchWithoutWordsIsRejected() {
        SearchAdvancedActivity advanced = Robolectric.buildActivity(SearchAdvancedActivity.class).setup().get();
        advanced.searchButton.performClick();
        // With no words the field is flagged and no screen is started.
        assertEquals("Write keyword", advanced.searchQuery.getError().toString());
        assertEquals(null, shadowOf(advanced).getNextStartedActivity());
    }

    @Test
    public void cityListShowsTheServersCitiesAndACityListsItsJobs() {
        Preferences.putInt(1, "isCountryId");
        CityActivity cities = Robolectric.buildActivity(CityActivity.class, fromSeekersDrawer(R.id.menu_go_city)).setup().get();
        // Opened from the drawer; the second row is Milan, and clicking it must list only Milan's
        // job with Milan as the title.
        waitUntil(() -> cities.recyclerView.getChildCount() == 2);
        TextView milan = cities.recyclerView.getChildAt(1).findViewById(R.id.text);
        assertEquals("Milan", milan.getText().toString());

        cities.recyclerView.getChildAt(1).performClick();
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, nextActivity(cities)).setup().get();
        waitUntil(() -> activity.recyclerView.getChildCount() > 0);
        assertEquals(Arrays.asList("Store Assistant"), titles(activity.recyclerView));
        assertEquals("Milan", activity.getTitle().toString());
    }

    @Test
    public void aCountryWithoutCitiesShowsTheEmptyView() {
        // Country 9 has no cities on the server, so the list must show its empty view.
        Preferences.putInt(9, "isCountryId");
        CityActivity cities = Robolectric.buildActivity(CityActivity.class).setup().get();
        waitUntil(() -> cities.adapter != null);
        assertEquals(View.VISIBLE, cities.emptyView.getVisibility());
    }

    @Test
    public void categoryAndCompanyFiltersListOnlyTheirJobs() {
        SearchActivity byCategory = search("cate_id", "3", "cate_name", "Design");
        assertEquals(Arrays.asList("Web Designer"), titles(byCategory.recyclerView));
        assertEquals("Design", byCategory.getTitle().toString());

        SearchActivity byCompany = search("company_id", "1", "company_name", "Acme Software");
        // Company 1 has two jobs, expected in this order.
        assertEquals(Arrays.asList("Web Designer", "Android Developer"), titles(byCompany.recyclerView));
    }

    @Test
    public void aResultOpensItsDetailsAfterTheInterstitialStep() {
        // Both interstitial strings become "1" and the click count 0, so the view click goes
        // through the interstitial step first; the finally block puts the static values back for
        // the other tests.
        AppConstants.interstitialStatus = AppConstants.interstitialShowCount = "1";
        AppConstants.clickCount = 0;
        try {
            SearchActivity activity = search("company_id", "2", "company_name", "Blue Shop");
            assertEquals(Arrays.asList("Store Assistant"), titles(activity.recyclerView));
            activity.recyclerView.getChildAt(0).findViewById(R.id.btn_view_job).performClick();
            Intent details = nextActivity(activity);
            assertEquals(JobDetailsActivity.class.getName(), details.getComponent().getClassName());
            assertEquals("3", details.getStringExtra("job_id"));
        } finally {
            AppConstants.interstitialStatus = AppConstants.interstitialShowCount = "0";
            AppConstants.clickCount = 0;
        }
    }

    @Test
    public void offlineTheEmptyViewSaysSo() {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A null active network makes the screen see no connection, so the empty view and its
        // message show right at setup without a wait.
        shadowOf(manager).setActiveNetworkInfo(null);
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, new Intent().putExtra("search_query", "developer")).setup().get();
        assertEquals(View.VISIBLE, activity.emptyView.getVisibility());
        assertTrue(activity.noItemText.getText().toString().startsWith("No Internet Connection!"));
    }

    @Test
    public void noMatchShowsTheEmptyView() {
        SearchActivity activity = search("search_query", "astronaut");
        assertEquals(View.VISIBLE, activity.emptyView.getVisibility());
        assertEquals(View.GONE, activity.recyclerView.getVisibility());
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        // Posting Tester 1 to Tester 11 gives the search 11 matches while the first page holds 10.
        for (int i = 1; i <= 11; i++) {
            post("add_job.php?user_id=1", "job_outline_id=1&job_title=Tester+" + i + "&job_designation=QA&job_cate_id=1&job_city_id=1");
        }
        SearchActivity activity = search("search_query", "tester");
        assertEquals(11, activity.totalRecords);
        assertEquals(10, activity.adapter.getItemCount());

        // Scrolling to the last row of page 1 loads page 2, which brings the total to 11;
        // scrolling further and idling 3 seconds must load nothing more, and the last row is
        // Tester 1, the first one posted.
        activity.recyclerView.scrollToPosition(9);
        waitUntil(() -> activity.currentPage == 2 && activity.adapter.getItemCount() == 11 && !activity.adapter.loading);
        activity.recyclerView.scrollToPosition(10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("Tester 1", titles(activity.recyclerView).get(titles(activity.recyclerView).size() - 1));
        assertEquals(2, activity.currentPage);
        assertEquals(11, activity.adapter.getItemCount());
    }

    /**
     * Writing a form body turns the connection into a POST; anything but 200 fails the test at
     * once.
     */
    private void post(String path, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + "/" + path).openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, connection.getResponseCode());
    }
}
