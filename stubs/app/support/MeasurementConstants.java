// Stand-in for the measurement SDK's audience filter flag: compile-only.
package app.support;

import measurement.Flag;

public final class MeasurementConstants {
    public static final Flag flag = new Flag();
}
