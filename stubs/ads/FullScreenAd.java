// Stand-in for the ad SDK's InterstitialAd under the names DispatchRunnable uses: show(activity), setCallback(callback).
package ads;

import android.app.Activity;

import s3.FullScreenContentCallback;

public abstract class FullScreenAd extends interstitial.FullScreenAd {
    protected FullScreenAd(String adUnitId) {
        super(adUnitId);
    }

    public void show(Activity activity) {
        c(activity);
    }

    public void setCallback(FullScreenContentCallback callback) {
        b(callback);
    }
}
