/*
 * Lists the jobs of the company whose id is held in AppConstants.companyId. onCreateView sets up a
 * vertical list. When a connection is reported, it also starts ApiTask with this fragment and the
 * company-jobs URL built from that id. showContent toggles between the spinner and the list.
 */
package app.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import network.NetworkUtils;
import com.eltera.findjobs.MyApplication;
import com.eltera.findjobs.R;

import app.jobs.listeners.OnBackPressListener;
import app.jobs.task.ApiTask;
import app.listing.AppliedJobAdapter;
import common.AppConstants;
import app.support.ListDecoration;
import model.Job;

import java.util.ArrayList;

public class ProviderFragment extends Fragment implements OnBackPressListener {
    /**
     * Created empty each time the view is built.
     */
    public ArrayList<Job> entries;
    public final String tag = ProviderFragment.class.getSimpleName();
    public LinearLayout notFoundLayout;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;

    public AppliedJobAdapter adapter;

    /**
     * True shows only the spinner, hiding the list and the not-found layout. False hides the
     * spinner and shows the list, leaving the not-found layout's visibility unchanged, as in
     * CategoryFragment.
     */
    public static void showContent(ProviderFragment fragment, boolean show) {
        if (show) {
            fragment.progressBar.setVisibility(View.VISIBLE);
            fragment.recyclerView.setVisibility(View.GONE);
            fragment.notFoundLayout.setVisibility(View.GONE);
        } else {
            fragment.progressBar.setVisibility(View.GONE);
            fragment.recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_job_provider, container, false);

        MyApplication.getInstance();

        entries = new ArrayList<>();
        notFoundLayout = view.findViewById(R.id.lyt_not_found);
        progressBar = view.findViewById(R.id.progressBar);

        recyclerView = view.findViewById(R.id.vertical_courses_list);
        recyclerView.setHasFixedSize(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.addItemDecoration(new ListDecoration(requireContext()));

        // Logs, at error level, the company id that the request below appends to the URL.
        Log.e("ProviderFramgment", "Company id in providerfragment " + AppConstants.companyId);

        // Jobs for AppConstants.companyId are fetched only when NetworkUtils.isConnected passes for this context;
        // that id must already be set before this view is created.
        if (NetworkUtils.isConnected(requireContext()))
            new ApiTask(this).execute(AppConstants.COMPANY_JOBS_URL + AppConstants.companyId);

        return view;
    }

    /**
     * Returns true without launching anything, unlike CategoryFragment and FavouriteFragment,
     * which open MainActivity and return false.
     */
    @Override
    public final boolean onBackPressed() {
        return true;
    }
}
