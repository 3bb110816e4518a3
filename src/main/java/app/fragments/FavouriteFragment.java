/*
 * Lists the jobs saved in the local favourite table. onCreateView only builds the list and a
 * database helper. Each onResume rereads the whole table through getFavouriteJob, builds a fresh
 * adapter over the result and shows the not-found layout when the result is empty. The list
 * therefore reflects changes made on other screens once this one resumes.
 */
package app.fragments;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import database.FavouriteDbHelper;
import com.eltera.findjobs.MainActivity;
import com.eltera.findjobs.R;

import app.jobs.listeners.OnBackPressListener;
import app.listing.AppliedJobAdapter;
import app.support.ListDecoration;
import model.Job;

import java.util.ArrayList;

public class FavouriteFragment extends Fragment implements OnBackPressListener {
    public ArrayList<Job> entries;
    public RecyclerView recyclerView;
    public AppliedJobAdapter adapter;
    public LinearLayout notFoundLayout;
    public FavouriteDbHelper dbHelper;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.row_recyclerview, container, false);

        entries = new ArrayList<>();
        // The helper is created here, but the database is only read in onResume.
        dbHelper = new FavouriteDbHelper(requireContext(), 1);
        notFoundLayout = view.findViewById(R.id.lyt_not_found);
        ProgressBar progressBar = view.findViewById(R.id.progressBar);

        recyclerView = view.findViewById(R.id.vertical_courses_list);
        recyclerView.setHasFixedSize(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.addItemDecoration(new ListDecoration(requireContext()));

        return view;
    }

    /**
     * Reads every row of favourite into a Job. An empty table gives an empty list because
     * moveToFirst returns false. getColumnIndexOrThrow throws IllegalArgumentException if a named
     * column is missing. The date column fills createdAt and location fills address.
     */
    private ArrayList<Job> getFavouriteJob() {
        ArrayList<Job> job = new ArrayList<>();
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        String query = "SELECT *  FROM favourite";
        Cursor c = db.rawQuery(query, null);
        if (c.moveToFirst()) {
            do {
                Job o = new Job();
                o.id = c.getString(c.getColumnIndexOrThrow("id"));
                o.companyId = c.getString(c.getColumnIndexOrThrow("job_company_id"));
                o.userSource = c.getString(c.getColumnIndexOrThrow("user_source"));
                o.title = c.getString(c.getColumnIndexOrThrow("title"));
                o.companyName = c.getString(c.getColumnIndexOrThrow("job_company_name"));
                o.createdAt = c.getString(c.getColumnIndexOrThrow("date"));
                o.designation = c.getString(c.getColumnIndexOrThrow("designation"));
                o.address = c.getString(c.getColumnIndexOrThrow("location"));
                job.add(o);
            } while (c.moveToNext());
        }
        // Both the cursor and the database are closed before returning, so each call opens its own
        // connection through the helper.
        c.close();
        db.close();
        return job;
    }

    @Override
    public final void onResume() {
        super.onResume();

        // A new list and a new adapter replace the old ones on every resume, rather than the
        // existing adapter being updated.
        entries = getFavouriteJob();
        adapter = new AppliedJobAdapter(requireContext(), entries, 0);
        recyclerView.setAdapter(adapter);
        if (adapter.getItemCount() == 0) {
            notFoundLayout.setVisibility(View.VISIBLE);
        } else {
            notFoundLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Behaves like CategoryFragment: opens MainActivity and returns false.
     */
    @Override
    public final boolean onBackPressed() {
        startActivity(new Intent(requireContext(), MainActivity.class));
        return false;
    }
}
