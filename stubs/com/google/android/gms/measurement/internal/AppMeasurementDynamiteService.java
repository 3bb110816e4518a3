// Stand-in for the measurement SDK's dynamite service: compile-only.
package com.google.android.gms.measurement.internal;

import measurement.AnalyticsRuntime;

public class AppMeasurementDynamiteService {
    public AnalyticsRuntime t;
}
