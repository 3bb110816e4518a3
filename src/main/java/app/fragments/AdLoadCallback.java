/*
 * Routes the result of an interstitial ad load to the screen that asked for it. The constructor
 * fixes a kind code and a target object. On success, onAdLoaded hands the ad to setAd. On failure,
 * onAdFailedToLoad logs the error and clears the same field, so the screen's ad field ends up
 * holding either the last loaded ad or null. Kinds 0 to 5 pick CompanyListFragment,
 * JobListFragment, CompanyDetail, HomeActivity, SearchActivity and SignInActivity, in that order,
 * and any other value is treated as SplashActivity.
 */
package app.fragments;

import android.util.Log;

import com.eltera.findjobs.CompanyDetail;
import com.eltera.findjobs.HomeActivity;
import com.eltera.findjobs.SearchActivity;
import com.eltera.findjobs.SignInActivity;
import com.eltera.findjobs.SplashActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class AdLoadCallback extends InterstitialAdLoadCallback {
    /**
     * Chooses which screen class target is cast to; if kind does not match target's real class,
     * either callback throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public AdLoadCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAdLoaded(Object ad) {
        setAd((InterstitialAd) ad);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        String message;
        // Every branch nulls the screen's ad field, so a failed reload also drops any ad left from
        // an earlier successful load.
        switch (kind) {
            case 0: {
                CompanyListFragment activity = (CompanyListFragment) target;
                Log.d(activity.tag, "onAdFailedToLoad: " + adError.toString());
                activity.interstitialAd = null;
                return;
            }
            case 1: {
                JobListFragment activity = (JobListFragment) target;
                Log.d(activity.tag, "onAdFailedToLoad: " + adError.toString());
                activity.interstitialAd = null;
                return;
            }
            case 2: {
                CompanyDetail activity = (CompanyDetail) target;
                message = "onAdFailedToLoad: " + adError;
                Log.d("CompanyDetail", message);
                activity.interstitialAd = null;
                return;
            }
            case 3: {
                HomeActivity activity = (HomeActivity) target;
                Log.d(activity.tag, "onAdFailedToLoad: " + adError);
                activity.interstitialAd = null;
                return;
            }
            case 4: {
                SearchActivity activity = (SearchActivity) target;
                Log.d(activity.tag, "onAdFailedToLoad: " + adError.toString());
                activity.interstitialAd = null;
                return;
            }
            case 5: {
                // For SignInActivity the ad is kept in the field named session rather than
                // interstitialAd; setAd writes that same field.
                SignInActivity activity = (SignInActivity) target;
                message = "onAdFailedToLoad: " + adError;
                Log.d("SignInActivity", message);
                activity.session = null;
                return;
            }
            // Any kind outside 0 to 5, negatives included, lands here and is cast to
            // SplashActivity.
            default: {
                SplashActivity activity = (SplashActivity) target;
                // Only the error's message is logged here, unlike the other kinds, which log the
                // whole error.
                String str = "onAdFailedToLoad: " + adError.message;
                Log.d(activity.TAG, str);
                activity.interstitialAd = null;
            }
        }
    }

    /**
     * Mapping of kind to screen must match the one in onAdFailedToLoad so load and failure touch the same field.
     */
    public final void setAd(InterstitialAd ad) {
        // Kinds 2, 3 and 5 store the ad without logging. Kinds 0, 1 and 4 log at info level under
        // the screen's tag. The default branch logs the ad itself at debug level.
        switch (kind) {
            case 0: {
                CompanyListFragment activity = (CompanyListFragment) target;
                activity.interstitialAd = ad;
                Log.i(activity.tag, "onAdLoaded");
                return;
            }
            case 1: {
                JobListFragment activity = (JobListFragment) target;
                activity.interstitialAd = ad;
                Log.i(activity.tag, "onAdLoaded");
                return;
            }
            case 2: {
                CompanyDetail activity = (CompanyDetail) target;
                activity.interstitialAd = ad;
                return;
            }
            case 3: {
                HomeActivity activity = (HomeActivity) target;
                activity.interstitialAd = ad;
                return;
            }
            case 4: {
                SearchActivity activity = (SearchActivity) target;
                activity.interstitialAd = ad;
                Log.i(activity.tag, "onAdLoaded");
                return;
            }
            case 5: {
                SignInActivity activity = (SignInActivity) target;
                activity.session = ad;
                return;
            }
            default: {
                SplashActivity activity = (SplashActivity) target;
                Log.d(activity.TAG, "onAdLoaded: " + ad);
                activity.interstitialAd = ad;
            }
        }
    }
}
