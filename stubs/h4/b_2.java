// Stand-in for the ad SDK's NativeAd.OnNativeAdLoadedListener: h(ad) gets each loaded native ad. Created by ads; owner may extend.
package h4;

import com.google.android.gms.internal.ads.yp;

public interface b_2 {
    void h(yp nativeAd);
}
