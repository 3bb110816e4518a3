/*
 * Holds the native ad template view of a company-list ad row, found once when the row is created.
 */
package app.listing;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.library.nativeAd.TemplateView;
import com.eltera.findjobs.R;

public final class CompanyNativeAdViewHolder extends RecyclerView.ViewHolder {

    public final TemplateView adView;

    public CompanyNativeAdViewHolder(View view) {
        super(view);
        this.adView = view.findViewById(R.id.native_ad_template);
    }
}
