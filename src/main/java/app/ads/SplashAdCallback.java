package app.ads;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.eltera.findjobs.HomeActivity;
import com.eltera.findjobs.R;
import com.eltera.findjobs.SearchActivity;
import com.google.android.gms.internal.ads.LoadedNativeAd;

import in.galaxyofandroid.spinerdialog.OnSpinnerItemClick;
import app.jobs.listeners.SignUpResponseHandler;
import app.jobs.listeners.SplashDelayRunnable;
import common.AppConstants;
import model.Country;
import nativeads.NativeAdHolder;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * One callback class shared by several screens; kind selects the branch and target must be an
 * instance of the class that kind casts to. Kind 15: the home screen's native ad arrived. Kind 16:
 * the app-open ad shown on app start is done. Kind 17: pull to refresh on the search results.
 * Kind 18: a country picked in the sign-up picker. Kind 19: the splash app-open ad is done.
 */
public final class SplashAdCallback implements NativeAd.OnNativeAdLoadedListener, SwipeRefreshLayout.OnRefreshListener, OnSpinnerItemClick {
    public final int kind;
    public final Object target;

    public SplashAdCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // Kind 15: keeps the ad for the exit dialog and, when the home native flag is "1", shows it
    // in the home template in place of the loading placeholder.
    @Override
    public final void onNativeAdLoaded(LoadedNativeAd nativeAd) {
        // Only kind 15 comes here, so target must then be a HomeActivity; any other target fails
        // this cast.
        HomeActivity activity = (HomeActivity) target;
        // An ad arriving after the activity is going away is released at once.
        if (activity.isDestroyed() || activity.isFinishing() || activity.isChangingConfigurations()) {
            nativeAd.destroy();
            return;
        }
        activity.nativeAdHolder = (NativeAdHolder) nativeAd;
        if (AppConstants.homeNativeAd.equals("1")) {
            activity.placeholderLayout.setVisibility(View.GONE);
            activity.adView.setVisibility(View.VISIBLE);
            NativeAdStyle styles = new NativeAdStyle();
            styles.mainBackground = new ColorDrawable(activity.getResources().getColor(R.color.colorPrimary));
            activity.adView.setStyles(styles);
            activity.adView.setNativeAd(nativeAd);
        }
    }

    // Kinds 16 and 19: the app-open ad step is over (shown and closed, or none to show).
    public final void onShowAdComplete() {
        // Kind 16 stays on the screen the user returns to; the splash (19) moves on.
        if (kind == 19) {
            ((SplashDelayRunnable) target).activity.openNextScreen();
        }
    }

    // Kind 17: the search results start again from the first page.
    @Override
    public final void onRefresh() {
        SearchActivity activity = (SearchActivity) target;
        // The page counter goes back to the start because ListCallback asks for currentPage + 1.
        activity.currentPage = 0;
        activity.items.clear();
        // The adapter hears of the cleared list before any new rows arrive, so it never binds
        // positions of removed items.
        activity.adapter.notifyDataSetChanged();
        // This load is needed because ListCallback asks for nothing while the list is empty.
        activity.loadPage(activity.firstPage);
    }

    // Kind 18: the picked country is shown and its id kept for the sign-up request.
    @Override
    public final void onClick(String item, int position) {
        SignUpResponseHandler handler = (SignUpResponseHandler) target;
        handler.activity.countryNameText.setText(item);
        // The picker's position indexes countries, so the picker must list the names in the same
        // order as countries.
        handler.activity.countryId = ((Country) handler.activity.countries.get(position)).id;
    }
}
