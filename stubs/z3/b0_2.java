// Stand-in for the ad SDK's built remote AdLoader: a(request) ends in the AdListener's failure ("no fill")
// callback unless s3.MobileAds.fill is set; then each native-ad listener gets a placeholder ad.
package z3;

import com.google.android.gms.internal.ads.hl;

import java.util.List;

import nativeads.NativeAdHolder;
import s3.MobileAds;
import s3.g_2;

public class b0_2 {
    public final String adUnitId;
    public final r2_2 adListener;
    public final List<hl> nativeListeners;

    public b0_2(String adUnitId, r2_2 adListener, List<hl> nativeListeners) {
        this.adUnitId = adUnitId;
        this.adListener = adListener;
        this.nativeListeners = nativeListeners;
    }

    public void a(g_2 request) {
        MobileAds.post(() -> {
            if (MobileAds.fill) {
                for (hl listener : nativeListeners) {
                    listener.a(new NativeAdHolder(adUnitId));
                }
                if (adListener != null) {
                    adListener.a.d();
                }
            } else if (adListener != null) {
                adListener.a.b(MobileAds.noFill());
            }
        });
    }
}
