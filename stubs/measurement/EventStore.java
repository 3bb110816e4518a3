// Stand-in for the measurement SDK's event store: compile-only.
package measurement;

import app.support.MeasurementImpl;

public class EventStore {
    public EventStore(MeasurementImpl impl) {
    }

    public void initialize() {
    }
}
