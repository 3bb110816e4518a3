// Stand-in for the ad SDK's wrapper that passes remote ad events to an AdListener (listener).
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.ads.AdListener;

public class AdListenerWrapper {
    public final AdListener listener;

    public AdListenerWrapper(AdListener listener) {
        this.listener = listener;
    }
}
