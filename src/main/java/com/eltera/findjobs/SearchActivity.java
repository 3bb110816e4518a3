/*
 * Lists the jobs for one search in a swipe-to-refresh RecyclerView backed by a JobAdapter built
 * over the items list. The search is chosen by city, category, company or free text passed as
 * intent extras. onCreate picks the title from the extras, wires the adapter's click and load-more
 * callbacks and the refresh listener, and requests a banner. It then either shows a no-internet
 * message or starts loading page 1. loadPage shows progress first (the refresh spinner for page 1,
 * a null placeholder row for later pages), then hands the page number to a runnable posted one
 * second later. openJobDetail logs an analytics event and opens the detail screen for one job.
 */
package com.eltera.findjobs;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.listing.JobAdapter;
import app.listing.NativeAdListener;

import com.google.android.gms.internal.ads.SdkHelpers;
import network.NetworkUtils;
import common.NoInternetMessage;
import com.google.firebase.analytics.FirebaseAnalytics;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.SplashAdCallback;

import model.Job;

import androidx.appcompat.app.AppCompatActivity;

import common.AppUtils;
import app.support.ListDecoration;

import java.util.ArrayList;

import app.support.TaskDispatcher;

import app.listing.DelayedRunnable;

import app.listing.ListCallback;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

import app.jobs.task.FlagRunnable;
import com.google.android.gms.ads.FullScreenContentCallback;

public class SearchActivity extends AppCompatActivity {

    public static final int DEFAULT_INDEX = 0;
    public String cityId;
    public String cityName;
    public String cateId;
    public String cateName;
    public String companyId;
    public String companyName;
    public String searchQuery;
    public ArrayList jobs;
    public int totalRecords;
    public static final int LIMIT = 10;
    public ProgressDialog progressDialog;
    public final String tag = "SearchActivity";
    public TextView noItemText;
    public RecyclerView recyclerView;
    public FrameLayout adContainer;
    public LinearLayout emptyView;
    public FirebaseAnalytics analytics;
    public SwipeRefreshLayout swipeRefreshLayout;
    public AdView adView;
    public InterstitialAd interstitialAd;
    public FullScreenContentCallback adCallback;
    public LinearLayout adLayout;
    /**
     * Passed to the JobAdapter when onCreate builds it.
     */
    public final ArrayList items = new ArrayList();

    public int currentPage = 0;
    /**
     * Pages are numbered from 1. onCreate loads this page, which takes the spinner path in
     * loadPage.
     */
    public final int firstPage = 1;

    public JobAdapter adapter;

    public final void openJobDetail(Job job) {
        Log.e(this.tag, "JOB ID: " + job.id);
        Intent intent = new Intent(this, JobDetailsActivity.class);
        Bundle bundle = new Bundle();
        // This one bundle is both the analytics event's parameters and the intent extras, so
        // JobDetailsActivity receives job_id and sdetail.
        bundle.putString("job_id", job.id);
        bundle.putString("sdetail", "Job Detail by Search");
        this.analytics.logEvent("job_detail_screen_event", bundle);
        intent.putExtras(bundle);
        // An existing JobDetailsActivity is reused and activities above it are finished.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    public final void loadPage(int page) {
        if (page == 1) {
            // Page 1 shows the swipe spinner instead of a placeholder row.
            setLoading(true);
        } else {
            // Append a loading placeholder row while the next page is fetched
            JobAdapter jobAdapter = this.adapter;
            // An empty adapter gets no placeholder, so a later page requested on an empty list
            // shows no progress row.
            if (jobAdapter.getItemCount() != 0) {
                jobAdapter.items.add(null);
                // Index of the row just appended. With 10 rows, getItemCount() becomes 11 after the add, so
                // row 10 is announced as one insertion.
                int itemCount = jobAdapter.getItemCount() - 1;
                jobAdapter.notifyItemRangeInserted(itemCount, 1);
                jobAdapter.loading = true;
            }
        }
        // new Handler() binds to the calling thread's looper, so DelayedRunnable runs on that
        // thread after 1000 ms and receives the requested page number.
        new Handler().postDelayed(new DelayedRunnable(this, page, 11), 1000L);
    }

    public final void setLoading(boolean refreshing) {
        if (!refreshing) {
            // false is applied at once. true is posted to the view's message queue instead, so it
            // takes effect after the current pass, as when onCreate calls loadPage(1).
            this.swipeRefreshLayout.setRefreshing(refreshing);
        } else {
            this.swipeRefreshLayout.post(new FlagRunnable(9, this, refreshing));
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_search_item);
        this.analytics = FirebaseAnalytics.getInstance(this);
        setSupportActionBar(findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        this.noItemText = findViewById(R.id.txt_no_found_item);
        this.progressDialog = new ProgressDialog(this);
        this.emptyView = findViewById(R.id.lyt_not_found);
        ProgressBar progressBar = findViewById(R.id.progressBar);
        SwipeRefreshLayout swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout_home);
        this.swipeRefreshLayout = swipeRefreshLayout;
        swipeRefreshLayout.setColorSchemeResources(R.color.colorOrange, R.color.colorGreen, R.color.colorBlue, R.color.colorRed);
        RecyclerView recyclerView = findViewById(R.id.vertical_courses_list);
        this.recyclerView = recyclerView;
        // Tells RecyclerView that changes to its items do not change its own size, so it can skip
        // measuring itself again.
        recyclerView.setHasFixedSize(true);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.recyclerView.addItemDecoration(new ListDecoration(this));
        Bundle extras = getIntent().getExtras();
        // Without extras, every filter field stays null.
        if (extras != null) {
            this.cityId = extras.getString("city_id");
            this.cityName = extras.getString("city_name");
            this.cateId = extras.getString("cate_id");
            this.cateName = extras.getString("cate_name");
            this.companyId = extras.getString("company_id");
            this.companyName = extras.getString("company_name");
            this.searchQuery = extras.getString("search_query");
        }
        String city = this.cityId;
        // The city title is used only when city_id is set, is not the text "null", and
        // search_query is exactly "null". Otherwise category comes next, then company, then the
        // query text. For example, city_id "3" with search_query "null" shows cityName, while
        // city_id "3" with search_query "java" and no other ids shows "java".
        if (city == null || city.isEmpty() || this.cityId.equals("null") || !this.searchQuery.equals("null")) {
            String category = this.cateId;
            if (category == null || category.isEmpty() || this.cateId.equals("null")) {
                String company = this.companyId;
                if (company == null || company.isEmpty() || this.companyId.equals("null")) {
                    setTitle(this.searchQuery);
                } else {
                    setTitle(this.companyName);
                }
            } else {
                setTitle(this.cateName);
            }
        } else {
            setTitle(this.cityName);
        }
        this.adLayout = findViewById(R.id.ad_layout);
        this.adContainer = findViewById(R.id.adView);
        JobAdapter adapter = new JobAdapter(this, this.recyclerView, this.items);
        this.adapter = adapter;
        this.recyclerView.setAdapter(adapter);
        // The banner is requested before the connectivity check, so this request is made on the
        // no-internet path too.
        this.adView = AppUtils.loadBanner(this, new NativeAdListener(7, this));
        JobAdapter jobAdapter = this.adapter;
        // The adapter's tap and load-more callbacks both hold this activity.
        jobAdapter.clickCallback = new TaskDispatcher(25, this);
        jobAdapter.loadMoreCallback = new ListCallback(18, this);
        this.swipeRefreshLayout.setOnRefreshListener(new SplashAdCallback(17, this));
        // With no connection, the empty view replaces the list and onCreate returns before any
        // page is loaded. The refresh layout is hidden, so it cannot be pulled to refresh.
        if (!NetworkUtils.isConnected(this)) {
            Log.e(this.tag, "No internet");
            SdkHelpers.requireNonNull(this.noItemText);
            // From API 24 the text comes from NoInternetMessage.text(). Older releases parse the inline HTML.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                this.noItemText.setText(NoInternetMessage.text());
            } else {
                this.noItemText.setText(Html.fromHtml("<b style='font-size: 19px; text-align: center;'>No Internet Connection!</b><br><p style='font-size:12px';text-align: center;>Please Check your connection and try again.</p>"));
            }
            this.emptyView.setVisibility(View.VISIBLE);
            this.swipeRefreshLayout.setVisibility(View.GONE);
            return;
        }
        loadPage(this.firstPage);
    }

    @Override
    public final void onDestroy() {
        // The interstitial reference is only cleared. The banner is destroyed before
        // super.onDestroy runs.
        if (this.interstitialAd != null) {
            this.interstitialAd = null;
        }
        BaseAdView bannerView = this.adView;
        if (bannerView != null) {
            bannerView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        onBackPressed();
        return true;
    }

    @Override
    public final void onStop() {
        super.onStop();
        // The progress dialog is dismissed whenever the activity stops; dismiss does nothing when
        // the dialog is not showing.
        this.progressDialog.dismiss();
    }
}
