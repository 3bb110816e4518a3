// Stand-in for the ad SDK's NativeAd; destroy() destroys it.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.internal.ads.LoadedNativeAd;

public abstract class NativeAd {
    public abstract void destroy();

    /** Stand-in for the ad SDK's NativeAd.OnNativeAdLoadedListener: onNativeAdLoaded(ad) gets each loaded native ad. */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(LoadedNativeAd nativeAd);
    }
}
