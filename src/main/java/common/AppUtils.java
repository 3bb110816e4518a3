package common;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.eltera.findjobs.MyApplication;
import com.eltera.findjobs.R;
import network.NetworkUtils;

import prefs.Preferences;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Small helpers shared by the screens: time in seconds, the network check and the ad-click limit
 * the server configures (at most adClickLimit ad clicks within allowMinute minutes).
 */
public final class AppUtils {

    private static final String TAG = "AppUtils";

    private AppUtils() {
    }

    /** Current time in seconds. */
    public static long getCurrentTime() {
        // Seconds, to match the allowMinute * 60 windows below.
        return System.currentTimeMillis() / 1000L;
    }

    public static boolean isConnected() {
        return NetworkUtils.isConnected(MyApplication.getInstance());
    }

    /**
     * Ads may be shown unless the user already clicked adClickLimit ads within the last
     * allowMinute minutes; with no limit configured they are always allowed.
     */
    public static boolean canShowAds() {
        // A limit of zero or below turns the check off.
        if (AppConstants.adClickLimit <= 0) {
            return true;
        }
        long since = Preferences.getPreferences().getLong("adClickSince", 0L);
        // The window starts at the first click. For example, with adClickLimit 3 and allowMinute
        // 10, a third click within 600 s blocks ads until 600 s after that first click. The
        // product is computed in long.
        if (since == 0L || getCurrentTime() - since >= AppConstants.allowMinute * 60L) {
            return true;
        }
        // The click count is compared to the limit as stored, with no reset inside the window.
        return Preferences.getInt("adClicks") < AppConstants.adClickLimit;
    }

    /** Records an ad click of the given placement and type for the click limit. */
    public static void trackAdEvent(Context context, String adKey, String adType) {
        Log.d(TAG, "ad clicked: " + adKey + " (" + adType + ")");
        long now = getCurrentTime();
        long since = Preferences.getPreferences().getLong("adClickSince", 0L);
        int clicks = Preferences.getInt("adClicks");
        // A click with no window open, or after the window has expired, starts a new window at now
        // with a count of 1.
        if (since == 0L || now - since >= AppConstants.allowMinute * 60L) {
            since = now;
            clicks = 0;
        }
        Preferences.getPreferences().edit().putLong("adClickSince", since).putInt("adClicks", clicks + 1).apply();
    }

    /**
     * When banner ads are on, loads an adaptive banner as wide as the screen (in dp) into the
     * screen's adView frame and returns it; otherwise hides the screen's ad_layout and returns null.
     * The listener is attached after the load request starts.
     */
    public static AdView loadBanner(Activity activity, AdListener listener) {
        // Only the exact text "1" switches banners on.
        if (!AppConstants.bannerAdsEnabled.equals("1")) {
            // Every screen that calls this needs an ad_layout view, and also an adView frame when
            // banners are on.
            activity.findViewById(R.id.ad_layout).setVisibility(View.GONE);
            return null;
        }
        AdView adView = new AdView(activity);
        adView.setAdUnitId(activity.getString(R.string.admob_banner_id));
        ((FrameLayout) activity.findViewById(R.id.adView)).addView(adView);
        DisplayMetrics outMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        // The width is in dp, e.g. 1080 px at density 3.0 gives 360.
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (outMetrics.widthPixels / outMetrics.density)));
        adView.loadAd(new AdRequest(new AdRequest.Builder()));
        adView.setAdListener(listener);
        return adView;
    }
}
