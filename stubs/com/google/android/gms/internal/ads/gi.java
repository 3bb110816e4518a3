// Stand-in for the ad SDK's configuration flags: d holds the ad URL host path, read with k().
package com.google.android.gms.internal.ads;

public class gi {
    public static final gi d = new gi("");
    public volatile Object value;

    public gi(Object value) {
        this.value = value;
    }

    public Object k() {
        return value;
    }
}
