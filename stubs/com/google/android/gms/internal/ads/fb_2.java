// Stand-in for the ad SDK's exception for ad data that cannot be processed.
package com.google.android.gms.internal.ads;

public class fb_2 extends Exception {
    public fb_2(String message) {
        super(message);
    }
}
