// Stand-in for the measurement SDK's session manager: compile-only.
package session;

import measurement.MeasurementComponent;

public class SessionHelper extends MeasurementComponent {
}
