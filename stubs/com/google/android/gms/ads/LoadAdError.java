// Stand-in for the ad SDK's LoadAdError (an AdError reported by a failed load).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
