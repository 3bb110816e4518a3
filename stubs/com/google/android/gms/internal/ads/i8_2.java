// Stand-in for the ad SDK's internal loaded ad (shrunk name): compile-only, no job runs it.
package com.google.android.gms.internal.ads;

public class i8_2 {
}
