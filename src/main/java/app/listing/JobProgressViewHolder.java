/*
 * Holds the spinner of a job-list load-more row; JobAdapter makes it indeterminate on each bind.
 */
package app.listing;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.eltera.findjobs.R;

public final class JobProgressViewHolder extends RecyclerView.ViewHolder {

    public final ProgressBar progressBar;

    public JobProgressViewHolder(View view) {
        super(view);
        this.progressBar = view.findViewById(R.id.progressBar6);
    }
}
