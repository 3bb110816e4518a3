package tasks;

import android.util.Log;

import com.eltera.findjobs.SignInActivity;
import com.eltera.findjobs.SplashActivity;

import app.jobs.listeners.AdvertisingIdFetcher;
import app.jobs.listeners.SignInClickListener;
import app.jobs.listeners.SplashDelayRunnable;
import app.jobs.listeners.SplashResponseHandler;
import common.AppConstants;
import network.HttpRequest;
import prefs.Preferences;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * A step run later on the UI thread. Kind 12: the advertising id was looked up (AdvertisingIdFetcher),
 * so it is stored and the device check with the server starts. Kind 15: the sign-in screen's skip
 * button waited for its interstitial; the ad is shown when it loaded, and the main screen opens
 * (after the ad is closed). Kind 16: the splash pause is over, so the next screen opens.
 */
public final class DelayedTask implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // Kinds other than 12 and 15 all take the default branch, whose target must be a
        // SplashDelayRunnable.
        switch (kind) {
            case 12: {
                AdvertisingIdFetcher fetcher = (AdvertisingIdFetcher) target;
                SplashActivity activity = fetcher.activity;
                // A null id is stored as "", so neither the constant nor the preference ever holds
                // null.
                String guid = fetcher.guid == null ? "" : fetcher.guid;
                // Saved before the device check starts, so it is in place when that check runs.
                AppConstants.advertisingId = guid;
                Preferences.putString("isAdvertisingId", guid);
                Log.d(activity.TAG, "GUID: " + guid);
                // The android id is appended as is, so checkDeviceUrl must already end where the
                // id belongs.
                HttpRequest request = HttpRequest.create(AppConstants.checkDeviceUrl + AppConstants.androidId);
                request.method = "GET";
                request.timeout = 120000;
                request.responseHandler = new SplashResponseHandler(activity, 0);
                request.execute();
                return;
            }
            case 15: {
                final SignInActivity activity = ((SignInClickListener) target).activity;
                // The screen may have closed during the wait; then neither the dialog nor the ad
                // is touched.
                if (activity.isFinishing()) {
                    return;
                }
                // The waiting dialog goes before either the ad or the main screen appears.
                activity.progressDialog.dismiss();
                // Null session means no interstitial loaded, so the main screen opens at once.
                if (activity.session == null) {
                    activity.skipToMain();
                    return;
                }
                // Set before show so the close is caught; the main screen opens only after the ad
                // is dismissed.
                activity.session.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Cleared so the same ad is never shown twice.
                        activity.session = null;
                        activity.skipToMain();
                    }
                });
                activity.session.show(activity);
                return;
            }
            default:
                ((SplashDelayRunnable) target).activity.openNextScreen();
        }
    }
}
