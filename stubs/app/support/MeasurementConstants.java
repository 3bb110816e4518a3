// Stand-in for the measurement SDK's audience filter flag: compile-only, no job runs it.
package app.support;

import measurement.Flag;

public final class MeasurementConstants {
    public static final Flag flag = new Flag();
}
