// Stand-in for the measurement SDK's upload helper: compile-only.
package measurement;

import app.support.MeasurementImpl;

public class UploadHelper {
    public UploadHelper(MeasurementImpl impl) {
    }
}
