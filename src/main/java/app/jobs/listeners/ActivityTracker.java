package app.jobs.listeners;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import app.ads.SplashAdCallback;
import common.AppConstants;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * The app-open ad step: keeps one loaded full-screen ad and shows it over the started activity
 * when the app comes to the foreground or the splash asks for it. With no ad loaded the step ends
 * at once and a new load starts; isShowingAd is true while an ad is on screen.
 */
public final class ActivityTracker {
    public static final String AD_UNIT_ID = "app-open-ad-unit-placeholder";
    // An ad older than four hours is dropped, as the ad network expires it.
    public static final long MAX_AGE_MS = 4L * 3600L * 1000L;

    public InterstitialAd appOpenAd;
    public boolean loading;
    public boolean isShowingAd;
    public long loadTime;

    public boolean isAdAvailable() {
        // MAX_AGE_MS is 4 × 3600 × 1000 = 14,400,000 ms. An ad loaded exactly that long ago no
        // longer counts, because the test is strict.
        return appOpenAd != null && System.currentTimeMillis() - loadTime < MAX_AGE_MS;
    }

    /** Loads an ad unless one is loaded or loading, or the server switched app-open ads off. */
    public void loadAd(Context context) {
        // A null context is possible because showAdIfAvailable passes on a null activity.
        if (context == null || loading || isAdAvailable() || !"1".equals(AppConstants.appOpenAds)) {
            return;
        }
        // Set before the request, so a second call while it is in flight returns early.
        loading = true;
        InterstitialAd.load(context, AD_UNIT_ID, new AdRequest(new AdRequest.Builder()), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(Object ad) {
                appOpenAd = (InterstitialAd) ad;
                loading = false;
                loadTime = System.currentTimeMillis();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Cleared on failure too; otherwise no later call would ever try again.
                loading = false;
                Log.d("ActivityTracker", "app open ad not loaded: " + adError);
            }
        });
    }

    /** Shows the loaded ad over activity; callback hears when the step is over. */
    public void showAdIfAvailable(final Activity activity, final SplashAdCallback callback) {
        // A request made while an ad is on screen is dropped; its callback never hears
        // onShowAdComplete.
        if (isShowingAd) {
            return;
        }
        if (activity == null || !isAdAvailable()) {
            callback.onShowAdComplete();
            loadAd(activity);
            return;
        }
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Dropped before the callback, so the ad that was shown is never shown again and
                // loadAd can fetch a new one.
                appOpenAd = null;
                isShowingAd = false;
                callback.onShowAdComplete();
                loadAd(activity);
            }
        });
        // Set before show, so a call made while the ad opens returns at the check above.
        isShowingAd = true;
        appOpenAd.show(activity);
    }
}
