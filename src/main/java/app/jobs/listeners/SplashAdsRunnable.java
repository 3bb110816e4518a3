/*
 * Runs one step of the splash ad flow, chosen by mode. Mode 0 waits interstitialDuration and then
 * runs itself again in mode 2. Mode 1 waits the same time and then hands over to
 * SplashDelayRunnable mode 0 for an app-open ad. Any other mode shows the loaded interstitial or
 * opens the next screen.
 */
package app.jobs.listeners;

import android.os.Handler;
import android.util.Log;

import com.eltera.findjobs.SplashActivity;

import common.AppConstants;

public final class SplashAdsRunnable implements Runnable {
    public final int mode;
    public final SplashActivity activity;

    public SplashAdsRunnable(SplashActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                // A Handler created with no looper uses the current thread's looper.
                // SplashResponseHandler posts these runnables through runOnUiThread, so the delay
                // runs on the main thread.
                new Handler().postDelayed(new SplashAdsRunnable(activity, 2), AppConstants.interstitialDuration);
                break;
            }
            case 1: {
                new Handler().postDelayed(new SplashDelayRunnable(activity, 0), AppConstants.interstitialDuration);
                break;
            }
            default: {
                if (activity.interstitialAd != null) {
                    Log.e(activity.TAG, "Setup Interstitial Ads Callback");
                    // The callback is attached before show so that the ad's full-screen events
                    // reach InterstitialAdCallback mode 3. With no loaded ad the splash moves on
                    // at once.
                    activity.interstitialAd.setFullScreenContentCallback(new InterstitialAdCallback(activity, 3));
                    activity.interstitialAd.show(activity);
                } else {
                    activity.openNextScreen();
                }
                break;
            }
        }
    }
}
