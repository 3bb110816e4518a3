// Stand-in for the measurement SDK's session manager: compile-only, no job runs it.
package session;

import measurement.MeasurementComponent;

public class SessionHelper extends MeasurementComponent {
}
