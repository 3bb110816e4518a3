// Stand-in for the ad SDK's AdListener: onAdClicked() (a placeholder ad is never clicked, so no stand-in
// calls it), onAdFailedToLoad(error), onAdLoaded().
package com.google.android.gms.ads;

public abstract class AdListener {
    public AdListener() {
    }

    public void onAdClicked() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdLoaded() {
    }
}
