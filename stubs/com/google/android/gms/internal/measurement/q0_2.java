// Stand-in for the measurement SDK's direct executor holder: compile-only.
package com.google.android.gms.internal.measurement;

import java.util.concurrent.Executor;

public final class q0_2 {
    public static final Executor x = null;
}
