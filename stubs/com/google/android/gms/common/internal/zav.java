// Stand-in for Play services' resolve-account response: compile-only.
package com.google.android.gms.common.internal;

import android.os.IBinder;

import com.google.android.gms.common.ConnectionResult;

public class zav {
    public IBinder u;
    public ConnectionResult v;
}
