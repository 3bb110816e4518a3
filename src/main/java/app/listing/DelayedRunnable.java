package app.listing;

import android.net.Uri;
import android.view.View;

import com.eltera.findjobs.SearchActivity;
import network.NetworkUtils;

import app.jobs.task.ApiTask;
import common.AppConstants;

/**
 * Posted by SearchActivity to load one page of results a moment later (kind 11): the search URL
 * takes the page and each filter the screen was opened with (city, category, company, words).
 */
public final class DelayedRunnable implements Runnable {

    public final SearchActivity activity;
    public final int page;
    public final int kind;

    public DelayedRunnable(SearchActivity activity, int page, int kind) {
        this.activity = activity;
        this.page = page;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // A load due after the screen started closing is dropped.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // Offline, currentPage keeps its old value, so the next load-more asks for the same page
        // again.
        if (!NetworkUtils.isConnected(activity)) {
            activity.setLoading(false);
            activity.adapter.removeLoading();
            activity.emptyView.setVisibility(View.VISIBLE);
            return;
        }
        activity.currentPage = page;
        // Example: page 2 with only a city of 5 gives searchUrl + "2&city_id=5".
        String url = AppConstants.searchUrl + page
                + filter("city_id", activity.cityId)
                + filter("cate_id", activity.cateId)
                + filter("company_id", activity.companyId)
                + filter("search_query", activity.searchQuery);
        new ApiTask(activity).execute(url);
    }

    /**
     * A filter the screen was given as "&name=value"; absent ones (null, empty or the text
     * "null") are left out.
     */
    private static String filter(String name, String value) {
        if (value == null || value.isEmpty() || value.equals("null")) {
            return "";
        }
        // Encoded, so "java dev" goes as "java%20dev", and a "&" in a value cannot start a
        // parameter of its own.
        return "&" + name + "=" + Uri.encode(value);
    }
}
