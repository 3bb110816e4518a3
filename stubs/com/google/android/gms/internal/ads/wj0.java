// Stand-in for an SDK thread check: compile-only.
package com.google.android.gms.internal.ads;

public final class wj0 {
    public static boolean e() {
        return false;
    }
}
