// Stand-in for the ad SDK's internal flag registry: compile-only.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class qh {
    public static lh ka;

    public static void a(Context context) {
    }
}
