// Stand-in for the measurement SDK's impl holder: compile-only.
package measurement;

import app.support.MeasurementImpl;

public class ImplHolder {
    public MeasurementImpl impl;
}
