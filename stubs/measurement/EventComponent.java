// Stand-in for the measurement SDK's event component: compile-only.
package measurement;

import app.support.MeasurementImpl;

public class EventComponent {
    public EventComponent(MeasurementImpl impl) {
    }

    public void initialize() {
    }
}
