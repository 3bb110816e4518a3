// Stand-in for the ad SDK's built remote AdLoader: a(request) ends in the AdListener's failure ("no fill")
// callback unless com.google.android.gms.ads.MobileAds.fill is set; then each native-ad listener gets a placeholder ad.
package z3;

import com.google.android.gms.internal.ads.hl;

import java.util.List;

import nativeads.NativeAdHolder;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.AdRequest;

public class b0_2 {
    public final String adUnitId;
    public final r2_2 adListener;
    public final List<hl> nativeListeners;

    public b0_2(String adUnitId, r2_2 adListener, List<hl> nativeListeners) {
        this.adUnitId = adUnitId;
        this.adListener = adListener;
        this.nativeListeners = nativeListeners;
    }

    public void a(AdRequest request) {
        MobileAds.post(() -> {
            if (MobileAds.fill) {
                for (hl listener : nativeListeners) {
                    listener.a(new NativeAdHolder(adUnitId));
                }
                if (adListener != null) {
                    adListener.a.onAdLoaded();
                }
            } else if (adListener != null) {
                adListener.a.onAdFailedToLoad(MobileAds.noFill());
            }
        });
    }
}
