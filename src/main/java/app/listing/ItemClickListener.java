/*
 * Handles row button clicks for three lists, chosen by kind. Kind 0 opens a company from
 * CompanyAdapter, sometimes after an interstitial ad. Kind 1 passes a job to JobAdapter's
 * clickCallback. Any other value asks for confirmation before deleting a job from
 * AppliedJobAdapter. The holder field must be the adapter that matches kind, since onClick casts
 * it; data is the bound row's item.
 */
package app.listing;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.CallbackHolder;
import app.dispatch.DispatchRunnable;
import app.fragments.AdLoadCallback;
import app.fragments.CompanyListFragment;
import model.CompanyItem;
import model.Job;
import common.AppConstants;
import common.AppUtils;

import androidx.appcompat.app.AlertDialog;
import com.eltera.findjobs.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.internal.util.client.DialogClickListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class ItemClickListener implements View.OnClickListener {

    public final RecyclerView.Adapter holder;
    public final Object data;
    public final int position;
    /**
     * 0 means company, 1 means job, anything else means applied job. It picks both the cast and
     * the action in onClick.
     */
    public final int kind;

    public ItemClickListener(RecyclerView.Adapter holder, Object data, int position, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.data = data;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        RecyclerView.Adapter holder = this.holder;
        Object data = this.data;
        switch (this.kind) {
            case 0: {
                CompanyAdapter adapter = (CompanyAdapter) holder;
                // Without activityRef the click is ignored entirely, and the ad click counter does
                // not move.
                CallbackHolder ref = adapter.activityRef;
                if (ref != null) {
                    CompanyItem item = (CompanyItem) data;
                    CompanyListFragment fragment = (CompanyListFragment) ref.target;

                    int i = CompanyListFragment.INITIAL_PAGE;
                    // getClass() throws if the target is null, before the counter is advanced.
                    fragment.getClass();
                    // Every configured number of clicks an interstitial is loaded before the company opens.
                    AppConstants.adClickCount++;
                    // adClickCount is a static counter shared by every company click. The ad path
                    // needs the flag "1", the count equal to interstitialShowCount, and
                    // AppUtils.canShowAds(). interstitialShowCount is parsed only when the flag is
                    // "1", and must then be numeric.
                    if (AppConstants.interstitialEnabled.equals("1") && AppConstants.adClickCount == Integer.parseInt(AppConstants.interstitialShowCount) && AppUtils.canShowAds()) {
                        Log.e(fragment.tag, "Interstitial Ads load Request is Starting....");
                        AdRequest.Builder adRequest = new AdRequest.Builder();
                        AdRequest request = new AdRequest(adRequest);
                        InterstitialAd.load(fragment.requireContext(), fragment.getResources().getString(R.string.admob_interstitial_id), request, new AdLoadCallback(0, fragment));
                        fragment.progressDialog.setTitle("Please wait");
                        fragment.progressDialog.setMessage("Ad Loading.....");
                        fragment.progressDialog.setCancelable(false);
                        fragment.progressDialog.show();
                        // The company is not opened here. After 6000 ms the DispatchRunnable
                        // receives the fragment and the item; until then the non-cancelable dialog
                        // covers the screen.
                        new Handler().postDelayed(new DispatchRunnable(fragment, 28, item), 6000);
                    } else {
                        fragment.openCompanyDetail(item);
                    }
                    // interstitialResetCount is parsed on every click and must be numeric. Example
                    // with show count 3 and reset count 5: the click that makes the count 3 loads
                    // the ad, and at 5 the count is set back to 1, so the next ad comes two clicks
                    // later.
                    if (AppConstants.adClickCount == Integer.parseInt(AppConstants.interstitialResetCount)) {
                        AppConstants.adClickCount = 1;
                        return;
                    }
                    return;
                }
                return;
            }
            case 1: {
                JobAdapter adapter2 = (JobAdapter) holder;
                JobClickCallback callback = adapter2.clickCallback;
                // With no callback set, the click is dropped.
                if (callback != null) {
                    callback.onJobClick(view, (Job) data);
                    return;
                }
                return;
            }
            default: {
                AppliedJobAdapter adapter3 = (AppliedJobAdapter) holder;
                String id = ((Job) data).id;
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(adapter3.context);
                Context adapterContext = adapter3.context;
                dialogBuilder.setTitle(adapterContext.getString(R.string.delete_this_job));
                dialogBuilder.setMessage(adapterContext.getString(R.string.delete_job_confirm));
                // OK hands the position, the adapter and the job id to DeleteJobListener. Cancel
                // goes to DialogClickListener with code 3 and the adapter.
                dialogBuilder.setPositiveButton(android.R.string.ok, new DeleteJobListener(position, adapter3, id));
                dialogBuilder.setNegativeButton(android.R.string.cancel, new DialogClickListener(3, adapter3));
                dialogBuilder.show();
                return;
            }
        }
    }

    /**
     * Shortcut for the applied-job case that fixes kind at 2.
     */
    public ItemClickListener(int position, AppliedJobAdapter adapter, Job job) {
        this.kind = 2;
        this.holder = adapter;
        this.position = position;
        this.data = job;
    }
}
