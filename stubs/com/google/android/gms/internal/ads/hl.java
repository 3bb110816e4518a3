// Stand-in for the ad SDK's native-ad listener wrapper; kind 1 hands the loaded ad to an h4.b_2 (h(ad)).
package com.google.android.gms.internal.ads;

public class hl {
    public final int kind;
    public final Object listener;

    public hl(int kind, Object listener) {
        this.kind = kind;
        this.listener = listener;
    }

    public void a(yp nativeAd) {
        ((h4.b_2) listener).h(nativeAd);
    }
}
