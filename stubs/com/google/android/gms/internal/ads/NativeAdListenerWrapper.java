// Stand-in for the ad SDK's native-ad listener wrapper; kind 1 hands the loaded ad to a
// NativeAd.OnNativeAdLoadedListener (onNativeAdLoaded(ad)).
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nativead.NativeAd;

public class NativeAdListenerWrapper {
    public final int kind;
    public final Object listener;

    public NativeAdListenerWrapper(int kind, Object listener) {
        this.kind = kind;
        this.listener = listener;
    }

    public void onNativeAdLoaded(LoadedNativeAd nativeAd) {
        ((NativeAd.OnNativeAdLoadedListener) listener).onNativeAdLoaded(nativeAd);
    }
}
