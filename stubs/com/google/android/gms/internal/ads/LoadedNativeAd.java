// Stand-in for the ad SDK's loaded native ad: a plain placeholder with a headline; destroy() destroys it.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nativead.NativeAd;

public class LoadedNativeAd extends NativeAd {
    public final String adUnitId;
    public final String headline = "Ad";
    public boolean destroyed;

    public LoadedNativeAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    public void destroy() {
        destroyed = true;
    }
}
