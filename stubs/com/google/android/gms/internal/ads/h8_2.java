// Stand-in for the ad SDK's internal ad loaded listener: compile-only.
package com.google.android.gms.internal.ads;

public interface h8_2 {
    void l(i8_2 ad);
}
