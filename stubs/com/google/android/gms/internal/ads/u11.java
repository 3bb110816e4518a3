// Stand-in for the ad SDK's internal future callback: compile-only.
package com.google.android.gms.internal.ads;

public interface u11 {
    void B(Throwable error);

    void d(Object result);
}
