// Stand-in for the ad SDK's entry point (com.google.android.gms.ads.MobileAds): holds the fill switch and hands every ad callback to the main looper.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class MobileAds {
    /**
     * False (the default): every ad load ends in the failure ("no fill") callback. Only a test's own
     * call sets it to true; loads then deliver a plain placeholder ad.
     */
    public static boolean fill = false;

    private MobileAds() {
    }

    /** Starts the SDK; the stand-in has nothing to set up. */
    public static void initialize(android.content.Context context) {
    }

    /** Runs the callback on the main looper, after the caller's current step. */
    public static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    public static LoadAdError noFill() {
        return new LoadAdError(3, "No fill.", "com.google.android.gms.ads");
    }
}
