// Stand-in for the ad SDK's loaded native ad: a plain placeholder with a headline; a() destroys it.
package com.google.android.gms.internal.ads;

public class yp extends h4.c_2 {
    public final String adUnitId;
    public final String headline = "Ad";
    public boolean destroyed;

    public yp(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    public void a() {
        destroyed = true;
    }
}
