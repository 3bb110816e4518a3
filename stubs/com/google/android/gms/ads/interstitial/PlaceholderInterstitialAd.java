// Stand-in for a loaded interstitial: a plain placeholder whose show ends at once in the dismissed callback.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;

public class PlaceholderInterstitialAd extends InterstitialAd {
    public PlaceholderInterstitialAd(String adUnitId) {
        super(adUnitId);
    }

    @Override
    public void show(Activity activity) {
        // The callback is read when the events arrive, so one set right after show still hears them.
        MobileAds.post(() -> {
            // Unlike the SDK, shows nothing; only the dismissal fires.
            FullScreenContentCallback callback = contentCallback;
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
