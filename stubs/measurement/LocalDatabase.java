// Stand-in for the measurement SDK's local database: compile-only.
package measurement;

import app.support.MeasurementImpl;

public class LocalDatabase {
    public LocalDatabase(MeasurementImpl impl) {
    }

    public void initialize() {
    }

    public void prepareDatabase() {
    }
}
