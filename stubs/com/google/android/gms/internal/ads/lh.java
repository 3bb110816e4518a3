// Stand-in for the ad SDK's internal flag (shrunk name): compile-only, no job runs it.
package com.google.android.gms.internal.ads;

public class lh {
    public Object k() {
        return null;
    }
}
