/*
 * Holds the spinner of a company-list load-more row; CompanyAdapter sets it indeterminate whenever
 * the row is bound.
 */
package app.listing;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.eltera.findjobs.R;

public final class ProgressViewHolder extends RecyclerView.ViewHolder {

    public final ProgressBar progressBar;

    public ProgressViewHolder(View view) {
        super(view);
        this.progressBar = view.findViewById(R.id.progressBar6);
    }
}
