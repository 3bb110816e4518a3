// Stand-in for Play services' internal telemetry service proxy: compile-only.
package telemetry;

import com.google.android.gms.internal.ads.wc_2;

public class TelemetryService extends wc_2 {
}
