// Stand-in for the ad SDK's built remote AdLoader: loadAd(request) ends in the AdListener's failure ("no fill")
// callback unless MobileAds.fill is set; then each native-ad listener gets a placeholder ad.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.NativeAdListenerWrapper;

import java.util.List;

import nativeads.NativeAdHolder;

public class RemoteAdLoader {
    public final String adUnitId;
    public final AdListenerWrapper adListener;
    public final List<NativeAdListenerWrapper> nativeListeners;

    public RemoteAdLoader(String adUnitId, AdListenerWrapper adListener, List<NativeAdListenerWrapper> nativeListeners) {
        this.adUnitId = adUnitId;
        this.adListener = adListener;
        this.nativeListeners = nativeListeners;
    }

    public void loadAd(AdRequest request) {
        MobileAds.post(() -> {
            if (MobileAds.fill) {
                for (NativeAdListenerWrapper listener : nativeListeners) {
                    listener.onNativeAdLoaded(new NativeAdHolder(adUnitId));
                }
                if (adListener != null) {
                    adListener.listener.onAdLoaded();
                }
            } else if (adListener != null) {
                adListener.listener.onAdFailedToLoad(MobileAds.noFill());
            }
        });
    }
}
