/*
 * Lists the cities of the country stored under "isCountryId". onCreate sets up a banner, a linear
 * RecyclerView with item offsets, and, when online, an ApiTask on the city URL. setLoading
 * switches the screen between the progress bar and the list. onDestroy frees the banner.
 */
package com.eltera.findjobs;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import network.NetworkUtils;

import app.jobs.task.ApiTask;
import app.listing.ItemAdapter;
import app.listing.NativeAdListener;
import common.AppConstants;
import common.AppUtils;
import common.ItemOffsetDecoration;
import prefs.Preferences;

import java.util.ArrayList;

import com.google.android.gms.ads.AdView;

/**
 * The cities of the user's country (ApiTask kind 6 fills the list; a row opens its jobs), with an
 * optional banner.
 */
public class CityActivity extends AppCompatActivity {

    public final String tag = CityActivity.class.getSimpleName();
    public final ArrayList cities = new ArrayList();
    public ItemAdapter adapter;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public LinearLayout emptyView;
    public LinearLayout adLayout;
    public AdView adView;

    /**
     * Loading shows the progress bar alone; when it ends the list is shown again.
     */
    public static void setLoading(CityActivity activity, boolean loading) {
        if (loading) {
            activity.progressBar.setVisibility(View.VISIBLE);
            activity.recyclerView.setVisibility(View.GONE);
            activity.emptyView.setVisibility(View.GONE);
        } else {
            activity.progressBar.setVisibility(View.GONE);
            activity.recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city);
        setSupportActionBar(findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        adLayout = findViewById(R.id.ad_layout);
        // The banner listener gets kind 2 and this screen; the returned view is kept so onDestroy
        // can free it.
        adView = AppUtils.loadBanner(this, new NativeAdListener(2, this));
        emptyView = findViewById(R.id.lyt_not_found);
        progressBar = findViewById(R.id.progressBar);
        recyclerView = findViewById(R.id.vertical_courses_list);
        // Fixed size tells the RecyclerView that item changes do not change its own size, so it
        // can skip a relayout.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new ItemOffsetDecoration(this));
        if (NetworkUtils.isConnected(this)) {
            // The country id is appended as it stands, so id "12" gives cityUrl followed by "12".
            new ApiTask(this).execute(AppConstants.cityUrl + Preferences.getString("isCountryId"));
        } else {
            // Offline, the list stays empty behind a toast and the load is not retried.
            Toast.makeText(this, getString(R.string.conne_msg1), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroy() {
        // The null check covers a banner that was never created.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow is handled, as a back press.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        onBackPressed();
        return true;
    }
}
