/*
 * One AdListener class serves ten screens, told apart by kind. It casts target to that screen's
 * type, so kind and target must match or a ClassCastException follows. Clicks are reported to
 * AppUtils.trackAdEvent with a key per screen and an ad type of NATIVE or BANNER. For the banner
 * screens (kinds 2, 3, 5, 6, 7 and 9), the screen's adLayout is shown on load and hidden on
 * failure. The native kinds 0, 1, 4 and 8 only log failures and do nothing on load.
 */
package app.listing;

import android.util.Log;
import android.view.View;

import com.eltera.findjobs.CityActivity;
import com.eltera.findjobs.CompanyDetail;
import com.eltera.findjobs.HomeActivity;
import com.eltera.findjobs.JobDetailsActivity;
import com.eltera.findjobs.MainActivity;
import com.eltera.findjobs.SearchActivity;
import com.eltera.findjobs.SearchAdvancedActivity;
import com.eltera.findjobs.UserListActivity;

import common.AppConstants;
import common.AppUtils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class NativeAdListener extends AdListener {

    /**
     * 0 CompanyAdapter, 1 JobAdapter, 2 CityActivity, 3 CompanyDetail, 4 HomeActivity, 5
     * JobDetailsActivity, 6 MainActivity, 7 SearchActivity, 8 SearchAdvancedActivity. Any other
     * value means UserListActivity in clicks and failures, but only exactly 9 counts on load.
     */
    public final int kind;
    /**
     * The adapter or activity that owns the ad. Only its context, tag or adLayout is read.
     */
    public final Object target;

    public NativeAdListener(int kind, Object listener) {
        super();
        this.kind = kind;
        this.target = listener;
    }

    // Passes the ad key and ad type of the host screen to AppUtils.
    @Override
    public final void onAdClicked() {
        switch (this.kind) {
            case 0:
                // The adapter kinds pass their stored context; the activities pass their
                // application context.
                AppUtils.trackAdEvent(((CompanyAdapter) this.target).context, "ADMOB_COMPANIES_NATIVE", "NATIVE");
                break;
            case 1:
                AppUtils.trackAdEvent(((JobAdapter) this.target).context, "ADMOB_ALL_JOBS_NATIVE", "NATIVE");
                break;
            case 2:
                AppUtils.trackAdEvent(((CityActivity) this.target).getApplicationContext(), "CY_ADMOB_BANNER", "BANNER");
                break;
            case 3:
                AppUtils.trackAdEvent(((CompanyDetail) this.target).getApplicationContext(), "CD_ADMOB_BANNER", "BANNER");
                break;
            case 4:
                // The home screen shares one kind for two ad places. A homeNativeAd of "1" reports
                // the home key; any other value reports the exit alert key.
                AppUtils.trackAdEvent(((HomeActivity) this.target).getApplicationContext(), AppConstants.homeNativeAd.equals("1") ? "ADMOB_HOME_NATIVE" : "ADMOB_EXIT_ALERT_NATIVE", "NATIVE");
                break;
            case 5:
                AppUtils.trackAdEvent(((JobDetailsActivity) this.target).getApplicationContext(), "JD_ADMOB_BANNER", "BANNER");
                break;
            case 6:
                AppUtils.trackAdEvent(((MainActivity) this.target).getApplicationContext(), "MA_ADMOB_BANNER", "BANNER");
                break;
            case 7:
                AppUtils.trackAdEvent(((SearchActivity) this.target).getApplicationContext(), "JS_ADMOB_BANNER", "BANNER");
                break;
            case 8:
                AppUtils.trackAdEvent(((SearchAdvancedActivity) this.target).getApplicationContext(), "ADMOB_SEARCH_NATIVE", "NATIVE");
                break;
            default:
                // Every kind outside 0 to 8 lands here and is treated as the user list screen.
                AppUtils.trackAdEvent(((UserListActivity) this.target).getApplicationContext(), "UL_ADMOB_BANNER", "BANNER");
                break;
        }
    }

    // Ad failed to load: log the message and hide the ad container where there is one.
    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        String message = loadAdError.message;
        switch (this.kind) {
            case 0:
                // The adapter kinds log with an empty tag and leave the ad row as it is.
                Log.d("", "Error Laod Native Ad: " + message);
                return;
            case 1:
                Log.d("", "Error Laod Native Ad: " + message);
                return;
            case 2:
                CityActivity cityActivity = (CityActivity) this.target;
                Log.d(cityActivity.tag, "onAdFailedToLoad: " + message);
                // GONE frees the banner's space on the screen when no ad arrives.
                cityActivity.adLayout.setVisibility(View.GONE);
                return;
            case 3:
                int i = CompanyDetail.ZERO_VALUE;
                Log.d("CompanyDetail", "onAdFailedToLoad: " + message);
                ((CompanyDetail) this.target).adLayout.setVisibility(View.GONE);
                return;
            case 4:
                Log.d(((HomeActivity) this.target).tag, "Error Laod Native Ad: " + message);
                return;
            case 5:
                JobDetailsActivity jobDetailsActivity = (JobDetailsActivity) this.target;
                Log.d(jobDetailsActivity.tag, "onAdFailedToLoad: " + message);
                jobDetailsActivity.adLayout.setVisibility(View.GONE);
                return;
            case 6:
                MainActivity mainActivity = (MainActivity) this.target;
                Log.d(mainActivity.tag, "onAdFailedToLoad: " + message);
                mainActivity.adLayout.setVisibility(View.GONE);
                return;
            case 7:
                SearchActivity searchActivity = (SearchActivity) this.target;
                Log.d(searchActivity.tag, "onAdFailedToLoad: " + message);
                searchActivity.adLayout.setVisibility(View.GONE);
                return;
            case 8:
                Log.d(((SearchAdvancedActivity) this.target).tag, "Error Laod Native Ad: " + message);
                return;
            default:
                Log.d("UserListActivity", "onAdFailedToLoad: " + message);
                ((UserListActivity) this.target).adLayout.setVisibility(View.GONE);
                return;
        }
    }

    // Ad loaded: show the ad container where there is one.
    @Override
    public final void onAdLoaded() {
        // Only the banner kinds have a container to reveal. Unlike the other callbacks, the user
        // list case here needs kind to be exactly 9.
        int i = this.kind;
        if (i == 2) {
            ((CityActivity) this.target).adLayout.setVisibility(View.VISIBLE);
        } else if (i == 3) {
            ((CompanyDetail) this.target).adLayout.setVisibility(View.VISIBLE);
        } else if (i == 5) {
            ((JobDetailsActivity) this.target).adLayout.setVisibility(View.VISIBLE);
        } else if (i == 6) {
            ((MainActivity) this.target).adLayout.setVisibility(View.VISIBLE);
        } else if (i == 7) {
            ((SearchActivity) this.target).adLayout.setVisibility(View.VISIBLE);
        } else if (i == 9) {
            ((UserListActivity) this.target).adLayout.setVisibility(View.VISIBLE);
        }
    }
}
