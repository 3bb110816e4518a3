/*
 * Binds Job rows from a shared list into row_applied_job views, one row per item with no ad rows.
 * The view button always opens the job's details, and delete hands the row's position and job to
 * ItemClickListener. Kind decides whether the provider-only edit button, applicants button and
 * apply count are shown. Each target screen is started from the stored context with the job id as
 * an extra.
 */
package app.listing;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltera.findjobs.EditJobActivity;
import com.eltera.findjobs.JobDetailsActivity;
import com.eltera.findjobs.R;
import com.eltera.findjobs.UserListActivity;

import model.Job;

import java.util.ArrayList;

/**
 * Adapter for job rows with a delete action: kind 0 the seeker's saved favourites, kind 1 the
 * provider's own jobs, which can also be edited and show their applicants.
 */
public final class AppliedJobAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final ArrayList items;
    /**
     * Fixed for the adapter's life: 0 hides the provider controls, and any other value shows them.
     */
    public final int kind;

    public AppliedJobAdapter(Context context, ArrayList items, int kind) {
        this.context = context;
        this.items = items;
        this.kind = kind;
    }

    @Override
    public final int getItemCount() {
        // A null list shows as an empty list rather than failing.
        return items != null ? items.size() : 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses this one layout whatever the viewType, so the cast to
        // AppliedJobViewHolder in onBindViewHolder always holds.
        return new AppliedJobViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_applied_job, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The list must hold Job objects; any other element throws ClassCastException here.
        Job job = (Job) items.get(position);
        AppliedJobViewHolder viewHolder = (AppliedJobViewHolder) holder;
        viewHolder.titleText.setText(job.title);
        viewHolder.companyText.setText(job.companyName);
        viewHolder.designationText.setText("Designation :- " + job.designation);
        viewHolder.dateText.setText(job.createdAt);
        viewHolder.addressText.setText(job.address);
        viewHolder.viewJobButton.setOnClickListener(v -> openJob(JobDetailsActivity.class, job));
        // The listener gets the position as of this bind, along with this adapter and the job.
        viewHolder.deleteButton.setOnClickListener(new ItemClickListener(position, this, job));
        // Kind 0 hides the provider controls and sets no click handlers on them, so they cannot be
        // pressed.
        if (kind == 0) {
            viewHolder.totalApplyText.setVisibility(View.GONE);
            viewHolder.editButton.setVisibility(View.GONE);
            viewHolder.applicantsButton.setVisibility(View.GONE);
        } else {
            // For a provider job the count is shown as text, e.g. totalApply 3 gives "Total
            // Applied :- 3".
            viewHolder.totalApplyText.setText("Total Applied :- " + job.totalApply);
            viewHolder.totalApplyText.setVisibility(View.VISIBLE);
            viewHolder.editButton.setVisibility(View.VISIBLE);
            viewHolder.applicantsButton.setVisibility(View.VISIBLE);
            // Edit and applicants both go through openJob, so their screens get the same "job_id"
            // extra as the details screen.
            viewHolder.editButton.setOnClickListener(v -> openJob(EditJobActivity.class, job));
            viewHolder.applicantsButton.setOnClickListener(v -> openJob(UserListActivity.class, job));
        }
    }

    /**
     * Opens the given screen for the job; each of them reads the "job_id" extra.
     */
    public final void openJob(Class<?> screen, Job job) {
        // The screen is started from the context the adapter was built with, not from the row's
        // view.
        Intent intent = new Intent(context, screen);
        intent.putExtra("job_id", job.id);
        context.startActivity(intent);
    }

    /**
     * Holder for one favourite or provider job row.
     */
    public static final class AppliedJobViewHolder extends RecyclerView.ViewHolder {

        public final TextView titleText;
        public final TextView companyText;
        public final TextView dateText;
        public final TextView designationText;
        public final TextView addressText;
        public final TextView totalApplyText;
        public final Button viewJobButton;
        public final Button editButton;
        public final Button applicantsButton;
        public final Button deleteButton;

        /**
         * Looks up each view once per inflated row, so each bind only sets text, visibility and
         * handlers.
         */
        public AppliedJobViewHolder(View view) {
            super(view);
            this.titleText = view.findViewById(R.id.text_job_title);
            this.companyText = view.findViewById(R.id.text_job_company);
            this.dateText = view.findViewById(R.id.text_job_date);
            this.designationText = view.findViewById(R.id.text_job_designation);
            this.addressText = view.findViewById(R.id.text_job_address);
            this.totalApplyText = view.findViewById(R.id.text_total_apply);
            this.viewJobButton = view.findViewById(R.id.btn_view_job);
            this.editButton = view.findViewById(R.id.btn_edit_job);
            this.applicantsButton = view.findViewById(R.id.btn_applicants);
            this.deleteButton = view.findViewById(R.id.btn_delete_job);
        }
    }
}
