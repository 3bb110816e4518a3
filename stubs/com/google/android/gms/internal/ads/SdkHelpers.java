// Stand-in for the ad SDK's static helpers: shouldShowNotificationRationale(activity) asks for a notification permission rationale, requireNonNull(value) checks non-null.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

import java.util.Objects;

public class SdkHelpers {
    public static boolean shouldShowNotificationRationale(Activity activity) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.POST_NOTIFICATIONS");
    }

    public static void requireNonNull(Object value) {
        Objects.requireNonNull(value);
    }
}
