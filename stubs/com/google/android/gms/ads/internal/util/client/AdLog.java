// Stand-in for the ad SDK's logging helper: warn(...) warns, error(...) logs an error.
package com.google.android.gms.ads.internal.util.client;

import android.util.Log;

public class AdLog {
    public static final String TAG = "Ads";

    public static void warn(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
