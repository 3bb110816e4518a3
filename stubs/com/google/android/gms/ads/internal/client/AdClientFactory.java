// Stand-in for the ad SDK's client factory handle passed to the native ad loader builders (no members are called).
package com.google.android.gms.ads.internal.client;

public class AdClientFactory {
    public AdClientFactory() {
    }
}
