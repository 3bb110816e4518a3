// Stand-in for the ad SDK's internal flag: compile-only.
package com.google.android.gms.internal.ads;

public class lh {
    public Object k() {
        return null;
    }
}
