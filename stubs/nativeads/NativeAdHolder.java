// Stand-in for the ad SDK's native ad under the name the home screen and exit dialog use.
package nativeads;

import com.google.android.gms.internal.ads.LoadedNativeAd;

public class NativeAdHolder extends LoadedNativeAd {
    public NativeAdHolder(String adUnitId) {
        super(adUnitId);
    }
}
