// Stand-in for the ad SDK's AdLoader under the name the home screen uses; loadAd(request) is a(request).
package adrequest;

import android.content.Context;

import z3.b0_2;

public class NativeAdLoader extends s3.e_2 {
    public NativeAdLoader(Context context, b0_2 loader) {
        super(context, loader);
    }

    public void loadAd(AdRequestData request) {
        a(request);
    }
}
