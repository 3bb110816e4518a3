// Stand-in for the measurement SDK's trigger URI parcel: compile-only.
package com.google.android.gms.measurement.internal;

public class zzmu {
    public String t;
    public long u;
    public int v;
}
