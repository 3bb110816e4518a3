// Stand-in for the ad SDK's internal load error event: compile-only.
package com.google.android.gms.internal.ads;

public class pv {
    public pv(String message, int code) {
    }
}
