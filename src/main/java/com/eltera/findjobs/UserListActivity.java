/*
 * Lists the users tied to one job, whose id comes from the "job_id" extra, in a RecyclerView with
 * a banner ad. onCreate wires the views, starts the banner through AppUtils.loadBanner, and, when
 * online, runs an ApiTask on userListUrl plus the job id. setLoading is static and takes the
 * activity, so code outside the activity can switch between the progress bar and the list.
 */
package com.eltera.findjobs;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listing.NativeAdListener;
import app.listing.ItemAdapter;

import network.NetworkUtils;

import androidx.appcompat.app.AppCompatActivity;

import common.AppConstants;
import common.AppUtils;
import common.ItemOffsetDecoration;

import app.jobs.task.ApiTask;

import java.util.ArrayList;

import com.google.android.gms.ads.AdView;

public class UserListActivity extends AppCompatActivity {


    public static final int ZERO_VALUE = 0;
    public String jobId;
    public RecyclerView recyclerView;
    public ArrayList items;
    public ProgressBar progressBar;
    public LinearLayout emptyView;
    public ItemAdapter adapter;
    public FrameLayout adContainer;
    public LinearLayout adLayout;
    public AdView adView;

    /**
     * Must run only after onCreate has bound the views. true shows the progress bar alone; false
     * hides it and shows the list but leaves emptyView untouched, so the caller decides when the
     * empty state appears.
     */
    public static void setLoading(UserListActivity activity, boolean loading) {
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
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_item);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        adLayout = findViewById(R.id.ad_layout);
        adContainer = findViewById(R.id.adView);


        // The listener is given this activity, and the returned AdView is kept so onDestroy can
        // release it.
        adView = AppUtils.loadBanner(this, new NativeAdListener(9, this));

        // The id is appended to userListUrl as is, so an id of 42 requests userListUrl + "42".
        jobId = getIntent().getStringExtra("job_id");

        Log.e(this.getClass().getSimpleName(), "User list: " + jobId);

        items = new ArrayList();
        emptyView = findViewById(R.id.lyt_not_found);
        progressBar = findViewById(R.id.progressBar);
        recyclerView = findViewById(R.id.vertical_courses_list);
        // Tells the RecyclerView that item changes never change its own size, which lets it skip
        // relayout.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ItemOffsetDecoration itemOffsetDecoration = new ItemOffsetDecoration(UserListActivity.this);
        recyclerView.addItemDecoration(itemOffsetDecoration);
        // When offline no request is made, and the views keep whatever visibility the layout gave
        // them.
        if (NetworkUtils.isConnected(UserListActivity.this)) {
            String url = AppConstants.userListUrl + jobId;
            new ApiTask(UserListActivity.this).execute(url);
        }

    }

    @Override
    public final void onDestroy() {
        // Releases the banner's resources; the null check covers loadBanner returning nothing.
        if (adView != null) adView.destroy();
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Only the Up button is handled here; everything else goes to the superclass.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        onBackPressed();
        return true;
    }

}
