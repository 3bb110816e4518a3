// Stand-in for the ad SDK's configuration flags: adUrlPath holds the ad URL host path, read with get().
package com.google.android.gms.internal.ads;

public class AdFlag {
    public static final AdFlag adUrlPath = new AdFlag("");
    public volatile Object value;

    public AdFlag(Object value) {
        this.value = value;
    }

    public Object get() {
        return value;
    }
}
