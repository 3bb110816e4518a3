// Stand-in for the ad SDK's client registry: instance is the one instance, loaderFactory its loader factory.
package com.google.android.gms.ads.internal.client;

public class AdClientRegistry {
    public static final AdClientRegistry instance = new AdClientRegistry();
    public final AdClientFactory loaderFactory = new AdClientFactory();
}
