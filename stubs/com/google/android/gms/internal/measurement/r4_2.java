// Stand-in for the measurement SDK's event interceptor: compile-only.
package com.google.android.gms.internal.measurement;

public class r4_2 {
    public final Object value;

    public r4_2(Object value) {
        this.value = value;
    }
}
