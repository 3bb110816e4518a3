// Stand-in for the measurement SDK's app metadata: compile-only.
package measurement;

public class AppMetadata extends MeasurementComponent {
    public String admobAppId;
    public String currentId;

    public AppMetadata(AnalyticsRuntime runtime, long initTime) {
        this.runtime = runtime;
    }

    public void initializeMetadata() {
    }

    public String getPackageName() {
        return null;
    }

    public String getGmpAppId() {
        return null;
    }

    public void onIdChanged() {
    }
}
