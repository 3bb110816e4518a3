// Stand-in for the measurement SDK's conditional user property parcel: compile-only.
package com.google.android.gms.measurement.internal;

public class zzac {
    public String t;
    public Value v;

    public static class Value {
        public Object a() {
            return null;
        }
    }
}
