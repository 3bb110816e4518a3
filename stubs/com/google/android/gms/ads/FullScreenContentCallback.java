// Stand-in for the ad SDK's FullScreenContentCallback (events of a shown full-screen ad).
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }
}
