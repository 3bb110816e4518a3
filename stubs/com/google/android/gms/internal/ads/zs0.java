// Stand-in for the ad SDK's internal measurement session registry: compile-only.
package com.google.android.gms.internal.ads;

import java.util.HashMap;

public class zs0 {
    public final HashMap c = new HashMap();

    public static void a(zs0 sessions, String adSessionId) {
    }
}
