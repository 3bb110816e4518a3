// Stand-in for the measurement SDK's upload component: compile-only.
package measurement;

import app.support.MeasurementImpl;

public class UploadComponent {
    public UploadComponent(MeasurementImpl impl) {
    }

    public void initialize() {
    }
}
