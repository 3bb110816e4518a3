/*
 * Feeds a RecyclerView of companies with three row kinds: company cards, native ad slots, and a
 * load-more spinner for each null entry in items. AdRows translates between adapter positions and
 * list indexes, so counting, typing and binding all go through it. The scroll listener attached in
 * the constructor asks loadMoreCallback for the next page and sets the loading flag. removeLoading
 * clears that flag and drops the null placeholders once data has arrived. Company clicks go to
 * ItemClickListener kind 0, which reaches the fragment through activityRef.
 */
package app.listing;

import android.content.Context;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.CallbackHolder;
import model.CompanyItem;
import app.trigger.TriggerRegistrar;

import com.google.android.gms.ads.internal.util.client.AdLog;

import com.google.android.gms.internal.ads.NativeAdListenerWrapper;
import com.google.android.gms.internal.ads.MediationAdapterCreator;
import com.eltera.findjobs.R;

import java.util.ArrayList;

import com.squareup.picasso.RequestCreator;

import images.ImageLoader;

import com.google.android.gms.ads.internal.client.RemoteAdLoaderBuilder;
import com.google.android.gms.ads.internal.client.NoOpAdLoader;
import com.google.android.gms.ads.internal.client.NoOpAdLoaderSource;
import com.google.android.gms.ads.internal.client.AdListenerWrapper;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.internal.client.AdClientFactory;
import com.google.android.gms.ads.internal.client.AdClientRegistry;
import com.google.android.gms.ads.internal.client.AdLoaderBuilderTask;

public final class CompanyAdapter extends RecyclerView.Adapter {

    /**
     * Holds CompanyItem objects plus null entries that render as load-more rows. No other type may
     * appear, since binding casts every non-null entry to CompanyItem.
     */
    public ArrayList items;
    public final Context context;
    /**
     * True from the moment the scroll listener requests a page until removeLoading runs. While it
     * is set, scrolling to the end requests nothing more.
     */
    public boolean loading;
    /**
     * Receives the next page number from LoadMoreScrollListener. While it is null, reaching the
     * end loads nothing.
     */
    public LoadMoreCallback loadMoreCallback;
    /**
     * Its target must be a CompanyListFragment, because ItemClickListener casts it. While it is
     * null, company clicks do nothing.
     */
    public CallbackHolder activityRef;

    public CompanyAdapter(Context context, RecyclerView recyclerView, ArrayList items) {
        this.items = items;
        this.context = context;
        // Paging relies on findLastVisibleItemPosition, so the scroll listener is added only for a
        // LinearLayoutManager. Under any other manager the list never asks for another page.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new LoadMoreScrollListener(this, llm, 0));
        }
    }

    // Item count.
    @Override
    public final int getItemCount() {
        // A null list gives no rows. Otherwise AdRows.count turns the entry count into the total
        // number of rows that positions range over.
        return this.items != null ? AdRows.count(this.items.size()) : 0;
    }

    // View type: 0 load-more row, 1 native ad, 2 company.
    @Override
    public final int getItemViewType(int position) {
        // While native ads are "1", rows 5, 10, 15 are ad rows set between the items (AdRows).
        if (AdRows.isAd(position)) {
            return 1;
        }
        // A position that is not an ad row is mapped back to a list index. A null entry there is
        // the load-more placeholder, which gives type 0.
        if (this.items.get(AdRows.item(position)) != null) {
            return 2;
        }
        return 0;
    }

    // Creates the holder for a view type.
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Types follow getItemViewType: 2 is a company card, 1 a native ad, and anything else the
        // load-more layout. Views are inflated with attachToRoot false, because RecyclerView
        // attaches them itself.
        if (viewType == 2) {
            viewHolder = new CompanyViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.lsv_item_all_company, recyclerView, false));
        } else if (viewType == 1) {
            viewHolder = new CompanyNativeAdViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.lsv_native_ads, recyclerView, false));
        } else {
            viewHolder = new ProgressViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.row_load_more, recyclerView, false));
        }
        return viewHolder;
    }

    /**
     * Called once a page has arrived. It clears the loading flag so the scroll listener may
     * request again, and removes each null placeholder with a matching removal notice.
     */
    public final void removeLoading() {
        this.loading = false;
        for (int i = 0; i < this.items.size(); i++) {
            if (this.items.get(i) == null) {
                // Counting rows before and after the removal avoids working out by hand which ad
                // rows disappear.
                int rows = getItemCount();
                this.items.remove(i);
                // notify that the item's row was removed, with the ad row before it when no item
                // follows that one any more
                int removed = rows - getItemCount();
                // The notified range ends at AdRows.row(i) and runs back over the removed rows.
                // With removed 1 it is just that row; with removed 2 it starts one row earlier.
                notifyItemRangeRemoved(AdRows.row(i) - removed + 1, removed);
            }
        }
    }

    // Binds the holder at a position.
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each bind of an ad row builds a fresh AdLoader and sends a new request, so a recycled ad
        // row asks for another ad every time it is bound.
        if (holder instanceof CompanyNativeAdViewHolder) {
            CompanyNativeAdViewHolder companyNativeAdViewHolder = (CompanyNativeAdViewHolder) holder;
            String adUnit = this.context.getString(R.string.admob_native_id);
            Context context = this.context;
            AdClientFactory builder = AdClientRegistry.instance.loaderFactory;
            MediationAdapterCreator adapterCreator = new MediationAdapterCreator();
            // getClass() works as a null check on the shared factory, throwing before any builder
            // is created.
            builder.getClass();
            RemoteAdLoaderBuilder loaderService = (RemoteAdLoaderBuilder) new AdLoaderBuilderTask(builder, context, adUnit, adapterCreator).create(this.context, false);
            // Kind 0 makes the listener report clicks and failures as company-list native ads.
            NativeAdListener adListener = new NativeAdListener(0, this);

            // A failure here is only logged. The load still goes ahead, but without click and
            // failure reports.
            try {
                loaderService.setAdListener(new AdListenerWrapper(adListener));
            } catch (RemoteException exception) {
                AdLog.warn("Failed to set AdListener.", exception);
            }

            // TriggerRegistrar gets this adapter, this holder and kind 0, and is registered below
            // as the native ad listener.
            TriggerRegistrar registrar = new TriggerRegistrar(this, companyNativeAdViewHolder, 0);
            try {
                loaderService.addNativeAdListener(new NativeAdListenerWrapper(1, registrar));
            } catch (RemoteException exception) {
                AdLog.warn("Failed to add google native ad listener", exception);
            }

            AdLoader adLoader;
            // If build fails, the AdLoader wraps a NoOpAdLoader instead, so loadAd below can run
            // either way.
            try {
                adLoader = new AdLoader(this.context, loaderService.build());
            } catch (RemoteException exception) {
                AdLog.error("Failed to build AdLoader.", exception);
                adLoader = new AdLoader(this.context, new NoOpAdLoader(new NoOpAdLoaderSource()));
            }

            AdRequest.Builder adRequest = new AdRequest.Builder();
            adLoader.loadAd(new AdRequest(adRequest));

        } else if (holder instanceof CompanyViewHolder) {
            // Positions count ad rows and items does not, so the position goes through AdRows.item
            // before indexing.
            CompanyItem item = (CompanyItem) this.items.get(AdRows.item(position));
            CompanyViewHolder viewHolder = (CompanyViewHolder) holder;

            viewHolder.companyNameText.setText(item.name);
            viewHolder.totalJobsText.setText("Total Jobs: " + item.totalJobs);
            viewHolder.userNameText.setText(item.userName);
            // logo and cityName must be non-null, because isEmpty is called on them. An empty logo
            // makes no image request.
            if (!item.logo.isEmpty() && !item.logo.equals("")) {
                RequestCreator imgpath = ImageLoader.with(this.context).load(item.logo);
                imgpath.placeholder(R.mipmap.ic_launcher);
                imgpath.into(viewHolder.logo);
            }
            if (!item.cityName.isEmpty() && !item.cityName.equals("")) {
                viewHolder.cityNameText.setText(item.cityName);
                viewHolder.cityNameText.setVisibility(View.VISIBLE);
            } else {
                viewHolder.cityNameText.setVisibility(View.GONE);
            }
            // The listener keeps both the item and the position it was bound at.
            viewHolder.viewCompanyButton.setOnClickListener(new ItemClickListener(this, item, position, 0));
        } else {
            ((ProgressViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }
}
