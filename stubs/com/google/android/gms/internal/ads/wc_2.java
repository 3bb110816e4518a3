// Stand-in for the ad SDK's internal binder proxy base: compile-only.
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public class wc_2 {
    public IBinder u;
    public String v;
}
