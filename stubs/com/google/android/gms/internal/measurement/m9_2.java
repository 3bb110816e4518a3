// Stand-in for a measurement SDK flag check: compile-only.
package com.google.android.gms.internal.measurement;

public final class m9_2 {
    public static void a() {
    }
}
