package app.jobs.listeners;

import com.eltera.findjobs.SplashActivity;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Full-screen events of the splash interstitial; kind 3 moves the splash on once the ad is closed.
 */
public final class InterstitialAdCallback extends FullScreenContentCallback {
    /**
     * Kept but never read when the ad is dismissed; every instance moves the splash on.
     */
    public final int kind;
    public final SplashActivity activity;

    public InterstitialAdCallback(SplashActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The ad is used once; the next screen opens after it is closed.
        activity.interstitialAd = null;
        activity.openNextScreen();
    }
}
