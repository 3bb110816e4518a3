package startup;

import android.util.Log;

import com.eltera.findjobs.MyApplication;

import com.google.android.gms.ads.MobileAds;

/**
 * Background start-up step of the app. Kind 15: starts the ads SDK for MyApplication.
 */
public final class AdsInitRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public AdsInitRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // Every kind takes this branch; target must be the MyApplication, or the cast throws.
        switch (kind) {
            default:
                // Run from a background step, so start-up is not held up by the SDK.
                MobileAds.initialize((MyApplication) target);
                Log.d("MyApplication", "ads initialized");
                break;
        }
    }
}
