package common;

import android.content.Context;
import android.util.Log;

import com.eltera.findjobs.MyApplication;
import com.google.android.gms.internal.measurement.u5_2;

import prefs.Preferences;

/**
 * Small helpers shared by the screens: time in seconds, the network check and the ad-click limit
 * the server configures (at most adClickLimit ad clicks within allowMinute minutes).
 */
public final class AppUtils {

    private static final String TAG = "AppUtils";

    private AppUtils() {
    }

    /** Current time in seconds. */
    public static long getCurrentTime() {
        return System.currentTimeMillis() / 1000L;
    }

    public static boolean isConnected() {
        return u5_2.y(MyApplication.getInstance());
    }

    /**
     * Ads may be shown unless the user already clicked adClickLimit ads within the last
     * allowMinute minutes; with no limit configured they are always allowed.
     */
    public static boolean canShowAds() {
        if (AppConstants.adClickLimit <= 0) {
            return true;
        }
        long since = Preferences.getPreferences().getLong("adClickSince", 0L);
        if (since == 0L || getCurrentTime() - since >= AppConstants.allowMinute * 60L) {
            return true;
        }
        return Preferences.getInt("adClicks") < AppConstants.adClickLimit;
    }

    /** Records an ad click of the given placement and type for the click limit. */
    public static void trackAdEvent(Context context, String adKey, String adType) {
        Log.d(TAG, "ad clicked: " + adKey + " (" + adType + ")");
        long now = getCurrentTime();
        long since = Preferences.getPreferences().getLong("adClickSince", 0L);
        int clicks = Preferences.getInt("adClicks");
        if (since == 0L || now - since >= AppConstants.allowMinute * 60L) {
            since = now;
            clicks = 0;
        }
        Preferences.getPreferences().edit().putLong("adClickSince", since).putInt("adClicks", clicks + 1).apply();
    }
}
