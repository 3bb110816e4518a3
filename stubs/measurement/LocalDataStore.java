// Stand-in for the measurement SDK's local data store: compile-only.
package measurement;

public class LocalDataStore extends MeasurementComponent {
    public LocalDataStore(AnalyticsRuntime runtime) {
        this.runtime = runtime;
    }

    public void resetData() {
    }
}
