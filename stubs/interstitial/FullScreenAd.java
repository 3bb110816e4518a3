// Stand-in for the ad SDK's InterstitialAd under the name HomeActivity uses; load(...) is d4.a_2.a(...).
package interstitial;

import android.content.Context;

import s3.g_2;

public abstract class FullScreenAd extends d4.a_2 {
    protected FullScreenAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, g_2 request, u3.a_2 callback) {
        a(context, adUnitId, request, callback);
    }
}
