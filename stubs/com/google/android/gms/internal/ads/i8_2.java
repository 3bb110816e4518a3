// Stand-in for the ad SDK's internal loaded ad: compile-only.
package com.google.android.gms.internal.ads;

public class i8_2 {
}
