// Stand-in for the ad SDK's internal debug switch: compile-only.
package com.google.android.gms.internal.ads;

public final class ts0 {
    public static Boolean a;
}
