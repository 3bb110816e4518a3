// Stand-in for the ad SDK's mediation adapter creator (no members are called).
package com.google.android.gms.internal.ads;

public class MediationAdapterCreator {
    public MediationAdapterCreator() {
    }
}
