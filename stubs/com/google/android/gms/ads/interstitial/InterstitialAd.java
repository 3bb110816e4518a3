// Stand-in for the ad SDK's InterstitialAd: load(...) loads, setFullScreenContentCallback(callback) sets the full-screen callback, show(activity) shows.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;

public abstract class InterstitialAd {
    public final String adUnitId;
    public FullScreenContentCallback contentCallback;

    protected InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Ends in callback.onAdFailedToLoad(no fill) unless MobileAds.fill is set; then callback.onAdLoaded(placeholder ad). */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        // Unlike the SDK, nothing is requested; MobileAds.fill alone picks the outcome.
        MobileAds.post(() -> {
            if (MobileAds.fill) {
                callback.onAdLoaded(new PlaceholderInterstitialAd(adUnitId));
            } else {
                callback.onAdFailedToLoad(MobileAds.noFill());
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.contentCallback = callback;
    }

    public abstract void show(Activity activity);
}
