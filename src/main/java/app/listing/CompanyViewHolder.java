/*
 * Caches the views of one company card, looked up once when the row is inflated. CompanyAdapter
 * can then fill the name, job total, user name, city and logo, and hook up the view button, on
 * every bind without searching the layout again.
 */
package app.listing;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.eltera.findjobs.R;

public final class CompanyViewHolder extends RecyclerView.ViewHolder {

    public final Button viewCompanyButton;
    public final ImageView logo;
    public final TextView companyNameText;

    public final TextView cityNameText;
    public final TextView totalJobsText;
    public final TextView userNameText;

    public CompanyViewHolder(View view) {
        super(view);
        CardView cardView = view.findViewById(R.id.card_view);
        this.logo = view.findViewById(R.id.lt_company_logo);
        this.viewCompanyButton = view.findViewById(R.id.btn_view_company);
        this.totalJobsText = view.findViewById(R.id.lt_total_jobs);
        this.userNameText = view.findViewById(R.id.lt_user_name);
        this.companyNameText = view.findViewById(R.id.lt_company_name);
        this.cityNameText = view.findViewById(R.id.lt_city_name);
    }
}
