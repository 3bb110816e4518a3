// Stand-in for the ad SDK's InterstitialAdLoadCallback: onAdLoaded(ad) on load, onAdFailedToLoad(error) on failure.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public InterstitialAdLoadCallback() {
    }

    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }
}
