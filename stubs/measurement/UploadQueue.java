// Stand-in for the measurement SDK's upload queue: compile-only.
package measurement;

import app.support.MeasurementImpl;

public class UploadQueue {
    public UploadQueue(MeasurementImpl impl) {
    }
}
