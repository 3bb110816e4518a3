/*
 * Feeds a RecyclerView of jobs with job rows, native ad rows and load-more rows; a load-more row
 * stands for each null entry in items. AdRows translates positions and list indexes for counting,
 * typing and binding. A LoadMoreScrollListener of kind 1 requests further pages through
 * loadMoreCallback and sets loading, and removeLoading clears it again. Job button clicks reach
 * clickCallback through ItemClickListener kind 1.
 */
package app.listing;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.trigger.TriggerRegistrar;
import model.Job;

import com.google.android.gms.ads.internal.util.client.AdLog;

import com.google.android.gms.internal.ads.NativeAdListenerWrapper;
import com.google.android.gms.internal.ads.MediationAdapterCreator;
import com.eltera.findjobs.MyApplication;
import com.eltera.findjobs.R;

import java.util.ArrayList;

import com.google.android.gms.ads.internal.client.RemoteAdLoaderBuilder;
import com.google.android.gms.ads.internal.client.NoOpAdLoader;
import com.google.android.gms.ads.internal.client.NoOpAdLoaderSource;
import com.google.android.gms.ads.internal.client.AdListenerWrapper;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.internal.client.AdClientFactory;
import com.google.android.gms.ads.internal.client.AdClientRegistry;
import com.google.android.gms.ads.internal.client.AdLoaderBuilderTask;

public final class JobAdapter extends RecyclerView.Adapter {
    /**
     * Job objects plus null entries for load-more rows. Any other type fails the Job cast when
     * bound.
     */
    public ArrayList items;
    public final Context context;

    /**
     * Set by the scroll listener after it requests a page and cleared by removeLoading. In
     * between, it blocks duplicate requests.
     */
    public boolean loading;
    public LoadMoreCallback loadMoreCallback;
    /**
     * Receives job clicks. While it is null, the view button does nothing.
     */
    public JobClickCallback clickCallback;

    public JobAdapter(Context context, RecyclerView recyclerView, ArrayList items) {
        this.items = items;
        this.context =context;
        // Without a LinearLayoutManager no scroll listener is added, and no further page is ever
        // requested.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new LoadMoreScrollListener(this, llm, 1));
        }
        MyApplication.getInstance();
    }

    // Item count.
    @Override
    public final int getItemCount() {
        // Zero rows for a null list. Otherwise AdRows.count gives the row total for items.size()
        // entries.
        return this.items != null ? AdRows.count(this.items.size()) : 0;
    }

    // View type: 0 load-more row, 1 native ad, 2 job.
    @Override
    public final int getItemViewType(int position) {
        // Written at error level on every call, so each layout pass logs the list size repeatedly.
        Log.e("jobAdapter", "into Adapter datalist: " + this.items.size());
        // While native ads are "1", rows 5, 10, 15 are ad rows set between the items (AdRows).
        if (AdRows.isAd(position)) {
            return 1;
        }
        // Non-ad positions map to a list index through AdRows.item. A null entry there means the
        // load-more row.
        if (this.items.get(AdRows.item(position)) != null) {
            return 2;
        }
        return 0;
    }

    // Creates the holder for a view type.
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // 2 is a job row, 1 a native ad, and anything else the load-more row. The ad layout is the
        // same one CompanyAdapter inflates.
        if (viewType == 2) {
            viewHolder = new JobViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.row_list_job, recyclerView, false));
        } else if (viewType == 1) {
            viewHolder = new JobNativeAdViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.lsv_native_ads, recyclerView, false));
        } else {
            viewHolder = new JobProgressViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.row_load_more, recyclerView, false));
        }
        return viewHolder;
    }

    /**
     * Runs when a page has arrived. It lets the scroll listener fire again and takes out null
     * placeholders, each with a removal notice.
     */
    public final void removeLoading() {
        this.loading = false;
        for (int i = 0; i < this.items.size(); i++) {
            if (this.items.get(i) == null) {
                int rows = getItemCount();
                this.items.remove(i);
                // notify that the item's row was removed, with the ad row before it when no item
                // follows that one any more
                int removed = rows - getItemCount();
                // The notice covers the removed rows, ending at AdRows.row(i). One removed row
                // leaves the range at that row; two start it one row earlier.
                notifyItemRangeRemoved(AdRows.row(i) - removed + 1, removed);
            }
        }
    }

    // Binds the holder at a position.
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A new AdLoader and request are made on every bind of an ad row. The kind 1 listener tags
        // their events as job-list ads.
        if (holder instanceof JobNativeAdViewHolder) {
            JobNativeAdViewHolder jobNativeAdViewHolder = (JobNativeAdViewHolder) holder;
            String adUnit = this.context.getString(R.string.admob_native_id);
            Context context = this.context;
            AdClientFactory builder = AdClientRegistry.instance.loaderFactory;
            MediationAdapterCreator adapterCreator = new MediationAdapterCreator();
            // getClass() serves as a null check on the shared factory.
            builder.getClass();
            RemoteAdLoaderBuilder loaderService = (RemoteAdLoaderBuilder) new AdLoaderBuilderTask(builder, context, adUnit, adapterCreator).create(this.context, false);
            NativeAdListener adListener = new NativeAdListener(1, this);

            // If attaching the listener fails, this is only logged and the ad still loads, without
            // click or failure reports.
            try {
                loaderService.setAdListener(new AdListenerWrapper(adListener));
            } catch (RemoteException exception) {
                AdLog.warn("Failed to set AdListener.", exception);
            }

            // TriggerRegistrar gets this adapter, the holder and kind 1, and is registered as the
            // native ad listener.
            TriggerRegistrar registrar = new TriggerRegistrar(this, jobNativeAdViewHolder, 1);
            try {
                loaderService.addNativeAdListener(new NativeAdListenerWrapper(1, registrar));
            } catch (RemoteException exception) {
                AdLog.warn("Failed to add google native ad listener", exception);
            }

            AdLoader adLoader;
            // On failure the AdLoader wraps a NoOpAdLoader, so the loadAd call below runs either
            // way.
            try {
                adLoader = new AdLoader(this.context, loaderService.build());
            } catch (RemoteException exception) {
                AdLog.error("Failed to build AdLoader.", exception);
                adLoader = new AdLoader(this.context, new NoOpAdLoader(new NoOpAdLoaderSource()));
            }

            AdRequest.Builder adRequest = new AdRequest.Builder();
            adLoader.loadAd(new AdRequest(adRequest));

        } else if (holder instanceof JobViewHolder) {
            // The entry is non-null here, because getItemViewType only gives a job row for a
            // non-null entry.
            Job job = (Job) this.items.get(AdRows.item(position));
            JobViewHolder viewHolder = (JobViewHolder) holder;
            viewHolder.titleText.setText(job.title);
            viewHolder.companyText.setText(job.companyName);
            // Concatenating with an empty string yields a String, so the text overload of setText
            // is used.
            viewHolder.dateText.setText(job.createdAt+"");
            viewHolder.designationText.setText("Designation :- " + job.designation);

            // The list rows carry the job's city (city_name); an empty one shows "no location".
            String address = "no location";
            // cityName must be non-null, since equals is called on it.
            if (!job.cityName.equals("")) {
                address = job.cityName;
            }
            viewHolder.addressText.setText(address);
            // Kind 1 sends the click to clickCallback with this job.
            viewHolder.viewJobButton.setOnClickListener(new ItemClickListener(this, job, position, 1));
        } else {
            ((JobProgressViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }
}
