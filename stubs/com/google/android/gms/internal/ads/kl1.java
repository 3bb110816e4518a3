// Stand-in for a long-valued SDK preference: compile-only.
package com.google.android.gms.internal.ads;

public class kl1 {
    public long a() {
        return 0L;
    }

    public void c(long value) {
    }
}
