// Stand-in for the ad SDK's internal flag holder: compile-only.
package com.google.android.gms.internal.ads;

public final class ri {
    public static lh j;
}
