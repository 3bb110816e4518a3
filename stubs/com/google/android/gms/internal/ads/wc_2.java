// Stand-in for the ad SDK's internal binder proxy base (shrunk name): compile-only, no job runs it.
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public class wc_2 {
    public IBinder u;
    public String v;
}
