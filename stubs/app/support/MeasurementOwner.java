// Stand-in for the measurement SDK's owner of audience filters: compile-only, no job runs it.
package app.support;

import measurement.MeasurementConfig;

public class MeasurementOwner {
    public MeasurementConfig flags() {
        return null;
    }
}
