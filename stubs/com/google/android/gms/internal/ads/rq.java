// Stand-in for the ad SDK's internal query info generator: compile-only.
package com.google.android.gms.internal.ads;

import android.content.Context;

import admodel.AdType;

public class rq {
    public rq(Context context, AdType format, Object request, String adString, int mode) {
    }

    public void r(Object callback) {
        throw new UnsupportedOperationException();
    }
}
