// Stand-in for the ad SDK's AdSize; getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, widthDp) is the
// anchored adaptive banner size.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Context ignored; the SDK reads screens.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDp) {
        // Adaptive banners are about 15% of the width high, within 50..90 dp.
        return new AdSize(widthDp, Math.max(50, Math.min(90, widthDp * 15 / 100)));
    }
}
