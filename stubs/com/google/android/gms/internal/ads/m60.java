// Stand-in for the ad SDK's internal event sink: compile-only.
package com.google.android.gms.internal.ads;

public class m60 {
    public void i0(Object event) {
    }
}
