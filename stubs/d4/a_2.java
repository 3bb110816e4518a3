// Stand-in for the ad SDK's InterstitialAd: a(...) loads, b(callback) sets the full-screen callback, c(activity) shows.
package d4;

import android.app.Activity;
import android.content.Context;

import s3.FullScreenContentCallback;
import s3.MobileAds;
import s3.g_2;

public abstract class a_2 {
    public final String adUnitId;
    public FullScreenContentCallback contentCallback;

    protected a_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Ends in callback.E(no fill) unless MobileAds.fill is set; then callback.F(placeholder ad). */
    public static void a(Context context, String adUnitId, g_2 request, u3.a_2 callback) {
        MobileAds.post(() -> {
            if (MobileAds.fill) {
                callback.F(new InterstitialAd(adUnitId));
            } else {
                callback.E(MobileAds.noFill());
            }
        });
    }

    public void b(FullScreenContentCallback callback) {
        this.contentCallback = callback;
    }

    public abstract void c(Activity activity);
}
