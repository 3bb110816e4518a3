// Stand-in for the ad SDK's logging helper: k(...) warns, h(...) logs an error.
package b4;

import android.util.Log;

public class g0_2 {
    public static final String TAG = "Ads";

    public static void k(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void h(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
