// Stand-in for the ad SDK's BaseAdView (a banner view): loadAd(request) loads, destroy() destroys.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class BaseAdView extends FrameLayout {
    public String adUnitId;
    public AdSize adSize;
    public AdListener adListener;
    public boolean destroyed;

    public BaseAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * No check for unit ID and size; the SDK throws IllegalStateException.
     */
    public void loadAd(AdRequest request) {
        // The listener is read when the result arrives, so one set after loadAd() still hears it.
        MobileAds.post(() -> {
            if (destroyed || adListener == null) {
                return;
            }
            if (MobileAds.fill) {
                adListener.onAdLoaded();
            } else {
                adListener.onAdFailedToLoad(MobileAds.noFill());
            }
        });
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
