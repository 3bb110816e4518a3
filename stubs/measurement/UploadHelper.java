// Stand-in for the measurement SDK's upload helper: compile-only, no job runs it.
package measurement;

import app.support.MeasurementImpl;

public class UploadHelper {
    public UploadHelper(MeasurementImpl impl) {
    }
}
