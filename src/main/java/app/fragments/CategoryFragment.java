/*
 * Shows a grid list filled from the category URL. onCreateView builds the grid, taking its column
 * count from a resource, and hands this fragment to ApiTask along with that URL. showContent is a
 * static helper that switches between the loading spinner and the list.
 */
package app.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.jobs.listeners.OnBackPressListener;
import app.jobs.task.ApiTask;
import app.listing.ItemAdapter;
import common.AppConstants;
import app.support.ListDecoration;

import network.NetworkUtils;
import com.eltera.findjobs.MainActivity;
import com.eltera.findjobs.R;

import java.util.ArrayList;

public class CategoryFragment extends Fragment implements OnBackPressListener {
    /**
     * Untyped list, replaced with an empty one each time the view is created, so entries from an
     * earlier view are not kept.
     */
    public ArrayList entries;
    public RecyclerView recyclerView;
    public ItemAdapter adapter;
    public ProgressBar progressBar;
    public LinearLayout notFoundLayout;
    public final String tag = CategoryFragment.class.getSimpleName();

    /**
     * With show true, only the spinner is visible and both the list and the not-found layout are
     * hidden. With false, the spinner is hidden and the list shown, while the not-found layout
     * keeps whatever visibility it already had.
     */
    public static void showContent(CategoryFragment fragment, boolean show) {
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
        View view = inflater.inflate(R.layout.row_recyclerview, container, false);

        entries = new ArrayList<>();
        notFoundLayout = view.findViewById(R.id.lyt_not_found);
        progressBar = view.findViewById(R.id.progressBar);

        // The column count is read from an integer resource, so it can differ by device
        // configuration.
        int columns = getResources().getInteger(R.integer.number_of_column);
        recyclerView = view.findViewById(R.id.vertical_courses_list);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), columns));
        recyclerView.addItemDecoration(new ListDecoration(requireContext()));

        // The request is sent only when NetworkUtils.isConnected reports true for this context; otherwise the list
        // stays empty with no message.
        if (NetworkUtils.isConnected(requireContext())) {
            new ApiTask(this).execute(AppConstants.CATEGORY_URL + "&app_id=16");
        }

        return view;
    }

    /**
     * Launches MainActivity and returns false, whereas CompanyListFragment and ProviderFragment
     * return true without navigating.
     */
    @Override
    public final boolean onBackPressed() {
        startActivity(new Intent(requireContext(), MainActivity.class));
        return false;
    }
}
