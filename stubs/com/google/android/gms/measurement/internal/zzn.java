// Stand-in for the measurement SDK's app info parcel: compile-only.
package com.google.android.gms.measurement.internal;

public class zzn {
}
