// Stand-in for the measurement SDK's init parameters: compile-only.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class zzdl {
    public String x;
    public Bundle z;
}
