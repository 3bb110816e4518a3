// Stand-in for the ad SDK's internal measurement session (shrunk name): compile-only, no job runs it.
package com.google.android.gms.internal.ads;

public class vs0 {
    public void a() {
    }
}
