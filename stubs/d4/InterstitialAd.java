// Stand-in for a loaded interstitial: a plain placeholder whose show ends at once in the dismissed callback.
package d4;

import android.app.Activity;

import s3.FullScreenContentCallback;
import s3.MobileAds;

public class InterstitialAd extends ads.FullScreenAd {
    public InterstitialAd(String adUnitId) {
        super(adUnitId);
    }

    @Override
    public void c(Activity activity) {
        // The callback is read when the events arrive, so one set right after show still hears them.
        MobileAds.post(() -> {
            FullScreenContentCallback callback = contentCallback;
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
