// Stand-in for a measurement SDK flag check: compile-only.
package com.google.android.gms.internal.measurement;

public final class k7_2 {
    public static void a() {
    }
}
