package ui;

import android.view.View;

import com.eltera.findjobs.HomeActivity;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Home screen steps: kind 0 ends the wait for the interstitial (a loaded ad is shown and the
 * next screen opens once it is closed; without one the next screen opens at once), kind 1 shows
 * the home content with the native ad placeholder while the ad loads.
 */
public final class HomeRunnable implements Runnable {
    public final HomeActivity activity;
    public final int kind;

    public HomeRunnable(HomeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Kind 1 skips the finishing check below and only makes both layouts visible.
        if (kind == 1) {
            activity.placeholderLayout.setVisibility(View.VISIBLE);
            activity.mainLayout.setVisibility(View.VISIBLE);
            return;
        }
        // The delayed run may arrive after the screen closed; then nothing is shown or opened.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // progressDialog is static on HomeActivity and must exist before this runs.
        HomeActivity.progressDialog.dismiss();
        if (activity.interstitialAd != null) {
            // Set before show, so openHome runs only once the ad is dismissed.
            activity.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Cleared so the same ad is never shown a second time.
                    activity.interstitialAd = null;
                    activity.openHome();
                }
            });
            activity.interstitialAd.show(activity);
        } else {
            activity.openHome();
        }
    }
}
