// Stand-in for the ad SDK's exception for ad data that cannot be processed.
package com.google.android.gms.internal.ads;

public class AdDataException extends Exception {
    public AdDataException(String message) {
        super(message);
    }
}
