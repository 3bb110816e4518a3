/*
 * Shows a pull-to-refresh, paged list of jobs and opens the job detail screen when a row is
 * clicked. It follows the same pattern as CompanyListFragment: the adapter shares the entries
 * list, both the load-more callback and swipe refresh call loadData, and loadData posts a
 * DelayedLoadRunnable that performs the fetch. It differs in three ways: the click callback goes
 * straight to openJobDetail, loading waits 1000 ms, and there is no back-press handling.
 */
package app.fragments;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.eltera.findjobs.JobDetailsActivity;
import com.eltera.findjobs.R;

import app.listing.JobAdapter;
import app.support.ListDecoration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import model.Job;
import app.listing.DelayedLoadRunnable;

import java.util.ArrayList;

public class JobListFragment extends Fragment {
    public final ArrayList<Job> entries = new ArrayList<>();
    public ArrayList<Job> items;
    public RecyclerView recyclerView;
    public JobAdapter adapter;
    public SwipeRefreshLayout swipeRefresh;
    public LinearLayout notFoundLayout;

    // Load mode for data loading
    public final int loadMode = 1;

    public static final int INITIAL_PAGE = 0;
    public int page = INITIAL_PAGE;
    public final String tag = JobListFragment.class.getSimpleName();

    public InterstitialAd interstitialAd;

    public ProgressDialog progressDialog;
    public FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.row_all_recyclerview, container, false);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());

        items = new ArrayList<>();
        notFoundLayout = view.findViewById(R.id.lyt_not_found);
        ProgressBar progressBar = view.findViewById(R.id.progressBar);

        progressDialog = new ProgressDialog(requireContext());

        swipeRefresh = view.findViewById(R.id.swipe_refresh_layout_home);
        swipeRefresh.setColorSchemeResources(R.color.colorOrange, R.color.colorGreen, R.color.colorBlue, R.color.colorRed);

        recyclerView = view.findViewById(R.id.vertical_courses_list);

        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new ListDecoration(requireContext()));

        adapter = new JobAdapter(requireContext(), recyclerView, entries);
        recyclerView.setAdapter(adapter);

        // The clicked view is ignored; only the item is passed on.
        adapter.clickCallback = (v, item) -> {
            // Handle item click event
            openJobDetail(item);
        };

        adapter.loadMoreCallback = nextPage -> {
            // After a load, page holds the server's total_records; once every record is listed
            // (or the last reply was not ok) no further page is requested.
            if (entries.size() >= page) {
                return;
            }
            // Example: 30 entries with page at 45 passes the guard. Since 30 % 10 is 0, page
            // becomes 3, then 4, and loadData(4) appends the null footer row because 4 is not 1.
            if (entries.size() % 10 == 0) {
                page = entries.size() / 10;
            }
            page++;
            loadData(page);
        };

        swipeRefresh.setOnRefreshListener(this::refresh);

        loadData(loadMode);

        return view;
    }

    public final void openJobDetail(Job job) {

        // The job id is logged at error level under this fragment's tag every time a detail screen
        // is opened.
        String job_id = "JOB ID: " + job.id;
        Log.e(tag, job_id);

        Intent intent = new Intent(requireContext(), JobDetailsActivity.class);
        Bundle bundle = new Bundle();
        // One bundle serves as both the analytics event parameters and the intent extras, so
        // job_id and the job_detail label reach both.
        bundle.putString("job_id", job.id);

        String job_detail = "Job Detail ID: " + job.id;
        bundle.putString("job_detail", job_detail);
        mFirebaseAnalytics.logEvent("job_detail_screen_event", bundle);

        // Start the next activity
        intent.putExtras(bundle);
        // If a JobDetailsActivity is already in the task, FLAG_ACTIVITY_CLEAR_TOP closes the
        // activities above it, so repeated detail opens do not keep growing the back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void refresh() {
        page = INITIAL_PAGE;
        entries.clear();
        loadData(loadMode);
    }

    /**
     * Takes the same paths as CompanyListFragment.loadData: 1 shows the swipe spinner, and other
     * values add a null footer row when the list is not empty. Here the DelayedLoadRunnable is
     * posted after 1000 ms instead of 100 ms.
     */
    public final void loadData(int loadMode) {
        if (loadMode == 1)
            setRefreshing(true);
        else {
            if (adapter.getItemCount() != 0) {
                adapter.items.add(null);
                adapter.notifyItemRangeInserted(adapter.getItemCount() - 1, 1);
                adapter.loading = true;
            }
        }

        new Handler().postDelayed(new DelayedLoadRunnable(this, loadMode, 9), 1000);
    }

    public final void setRefreshing(boolean refreshing) {
        if (!refreshing) {
            swipeRefresh.setRefreshing(false);
        } else {
            swipeRefresh.post(() -> swipeRefresh.setRefreshing(refreshing));
        }
    }

    @Override
    public final void onStop() {
        // The dialog is dismissed before the fragment stops, so it is not left showing over
        // another screen.
        progressDialog.dismiss();
        super.onStop();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the field that AdLoadCallback with kind 1 fills.
        if (interstitialAd != null)
            interstitialAd = null;
    }
}
