// Stand-in for a measurement SDK flag set: compile-only, no job runs it.
package com.google.android.gms.internal.measurement;

public class ba_2 {
}
