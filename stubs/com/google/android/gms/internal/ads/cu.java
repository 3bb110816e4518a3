// Stand-in for the ad SDK's internal ad listener: compile-only.
package com.google.android.gms.internal.ads;

public class cu {
    public void c(i8_2 ad) {
    }
}
