/*
 * Shows a pull-to-refresh, paged list of companies and opens a detail screen for the chosen one.
 * onCreateView wires the adapter to the shared entries list, then calls loadData, which shows a
 * loading indicator and posts a DelayedLoadRunnable that does the fetch. The adapter's load-more
 * callback and the refresh gesture both lead into loadData. The page field is shared by these
 * paths and, after a load, also carries the server's record count.
 */
package app.fragments;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import com.eltera.findjobs.CompanyDetail;
import com.eltera.findjobs.R;

import app.callback.CallbackHolder;
import app.jobs.listeners.OnBackPressListener;
import app.listing.CompanyAdapter;
import app.support.ListDecoration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import model.CompanyItem;
import app.listing.DelayedLoadRunnable;

import java.util.ArrayList;

public class CompanyListFragment extends Fragment implements OnBackPressListener {
    /**
     * The same list instance is handed to CompanyAdapter and cleared in place on refresh, so it is
     * final and never reassigned.
     */
    public final ArrayList<CompanyItem> entries = new ArrayList<>();
    public ArrayList<CompanyItem> items;
    public RecyclerView recyclerView;
    public CompanyAdapter adapter;
    public SwipeRefreshLayout swipeRefresh;
    public LinearLayout notFoundLayout;

    // Load mode for data loading
    public final int loadMode = 1;

    public static final int INITIAL_PAGE = 0;
    public int page = INITIAL_PAGE;
    public final String tag = CompanyListFragment.class.getSimpleName();

    public ProgressDialog progressDialog;

    public FirebaseAnalytics mFirebaseAnalytics;
    public InterstitialAd interstitialAd;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.row_all_recyclerview, container, false);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());

        notFoundLayout = view.findViewById(R.id.lyt_not_found);
        ProgressBar progressBar = view.findViewById(R.id.progressBar);

        progressDialog = new ProgressDialog(requireContext());

        swipeRefresh = view.findViewById(R.id.swipe_refresh_layout_home);
        swipeRefresh.setColorSchemeResources(R.color.colorOrange, R.color.colorGreen, R.color.colorBlue, R.color.colorRed);

        recyclerView = view.findViewById(R.id.vertical_courses_list);

        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new ListDecoration(requireContext()));

        adapter = new CompanyAdapter(requireContext(), recyclerView, entries);
        recyclerView.setAdapter(adapter);

        // A row click goes through ItemClickListener, which may show an interstitial before openCompanyDetail.
        adapter.activityRef = new CallbackHolder(this);

        adapter.loadMoreCallback = nextPage -> {
            // After a load, page holds the server's total_records; once every record is listed
            // (or the last reply was not ok) no further page is requested.
            if (entries.size() >= page) {
                return;
            }
            // Example: 20 entries with page at 57 passes the guard. Since 20 % 10 is 0, page
            // becomes 2, then 3 after the increment, and loadData(3) takes the footer-row path
            // because its argument is not 1.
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

    /**
     * The same bundle is logged as the analytics event and attached as the intent's extras, so
     * analytics records exactly the ids the detail screen is started with.
     */
    public final void openCompanyDetail(CompanyItem company) {

        Intent intent = new Intent(requireContext(), CompanyDetail.class);
        Bundle bundle = new Bundle();
        bundle.putString("company_id", company.id);
        bundle.putString("company_total_jobs", company.totalJobs);
        bundle.putString("cdetail", "Company Detail");
        mFirebaseAnalytics.logEvent("company_detail_screen_event", bundle);

        // Start the next activity
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Resets paging and empties entries before reloading, so the next load starts from an empty
     * list.
     */
    private void refresh() {
        page = INITIAL_PAGE;
        entries.clear();
        loadData(loadMode);
    }

    /**
     * A mode of 1 only turns on the swipe spinner. Any other value, such as a page number from the
     * load-more callback, does more, but only when the adapter already has rows: it appends a null
     * row to adapter.items, reports one row inserted at the last position and sets
     * adapter.loading. In both cases the fetch runs in a DelayedLoadRunnable posted 100 ms later
     * on this thread's looper.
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

        new Handler().postDelayed(new DelayedLoadRunnable(this, loadMode, 7), 100);
    }

    public final void setRefreshing(boolean refreshing) {
        if (!refreshing) {
            swipeRefresh.setRefreshing(false);
        } else {
            // Turning the spinner on is posted to the view's queue, so it runs after the current
            // pass, such as a layout still pending during onCreateView. Turning it off takes
            // effect at once.
            swipeRefresh.post(() -> swipeRefresh.setRefreshing(refreshing));
        }
    }

    @Override
    public final boolean onBackPressed() {
        return true;
    }

    @Override
    public final void onStop() {
        progressDialog.dismiss();
        super.onStop();
    }

    @Override
    public final void onDestroy() {
        // Drops the ad reference that AdLoadCallback with kind 0 writes.
        super.onDestroy();
        if (interstitialAd != null)
            interstitialAd = null;
    }
}
