// Stand-in for Play services' sign-in response: compile-only.
package com.google.android.gms.signin.internal;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zav;

public class zak {
    public ConnectionResult u;
    public zav v;
}
