// Stand-in for the measurement SDK's environment info: compile-only.
package measurement;

public class EnvironmentInfo extends MeasurementComponent {
    public EnvironmentInfo(AnalyticsRuntime runtime) {
        this.runtime = runtime;
    }

    public void prepare() {
    }
}
