// Stand-in for the ad SDK's internal measurement session: compile-only.
package com.google.android.gms.internal.ads;

public class vs0 {
    public void a() {
    }
}
