// Stand-in for the measurement SDK's audience filter config: compile-only.
package com.google.android.gms.internal.measurement;

public class s3_2 {
}
