// Stand-in for a measurement SDK flag supplier: compile-only.
package com.google.android.gms.internal.measurement;

public class y9_2 {
    public static final y9_2 u = new y9_2();

    public Object get() {
        return new ba_2();
    }
}
