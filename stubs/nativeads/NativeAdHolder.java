// Stand-in for the ad SDK's native ad under the name the home screen and exit dialog use; destroy() is yp.a().
package nativeads;

import com.google.android.gms.internal.ads.yp;

public class NativeAdHolder extends yp {
    public NativeAdHolder(String adUnitId) {
        super(adUnitId);
    }

    public void destroy() {
        a();
    }
}
