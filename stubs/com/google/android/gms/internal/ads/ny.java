// Stand-in for the ad SDK's internal JavaScript session service (shrunk name): compile-only, no job runs it.
package com.google.android.gms.internal.ads;

public class ny {
    public Object u;
}
