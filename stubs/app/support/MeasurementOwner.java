// Stand-in for the measurement SDK's owner of audience filters: compile-only.
package app.support;

import measurement.MeasurementConfig;

public class MeasurementOwner {
    public MeasurementConfig flags() {
        return null;
    }
}
