// Stand-in for the ad SDK's static helpers: z(activity) asks for a notification permission rationale, w(value) checks non-null.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

import java.util.Objects;

public class qn1 {
    public static boolean z(Activity activity) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.POST_NOTIFICATIONS");
    }

    public static void w(Object value) {
        Objects.requireNonNull(value);
    }
}
