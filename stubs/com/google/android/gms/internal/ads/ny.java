// Stand-in for the ad SDK's internal JavaScript session service: compile-only.
package com.google.android.gms.internal.ads;

public class ny {
    public Object u;
}
