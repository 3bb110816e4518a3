// Stand-in for a measurement SDK flag set: compile-only.
package com.google.android.gms.internal.measurement;

public class ba_2 {
}
