/*
 * Caches the views of one job row, found once at inflation. JobAdapter can then set the title,
 * company, date, designation and address text, and attach the view button's listener, on every
 * bind.
 */
package app.listing;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltera.findjobs.R;

public final class JobViewHolder extends RecyclerView.ViewHolder {

    public final Button viewJobButton;
    public final TextView companyText;
    public final TextView dateText;
    public final TextView designationText;
    public final TextView addressText;
    public final TextView titleText;

    public JobViewHolder(View view) {
        super(view);
        this.viewJobButton = view.findViewById(R.id.btn_view_job);
        this.titleText = view.findViewById(R.id.text_job_title);
        this.companyText = view.findViewById(R.id.text_job_company);
        this.dateText = view.findViewById(R.id.text_job_date);
        this.designationText = view.findViewById(R.id.text_job_designation);
        this.addressText = view.findViewById(R.id.text_job_address);
        LinearLayout rootLayout = view.findViewById(R.id.rootLayout);
    }
}
