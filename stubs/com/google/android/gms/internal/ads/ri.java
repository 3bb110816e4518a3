// Stand-in for the ad SDK's internal flag holder (shrunk name): compile-only, no job runs it.
package com.google.android.gms.internal.ads;

public final class ri {
    public static lh j;
}
