// Stand-in for the ad SDK's empty loader source used when a loader cannot be built.
package com.google.android.gms.ads.internal.client;

public class NoOpAdLoaderSource {
    public NoOpAdLoaderSource() {
    }
}
