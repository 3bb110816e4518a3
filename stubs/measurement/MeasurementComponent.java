// Stand-in for the measurement SDK's component base: compile-only.
package measurement;

import android.content.Context;

public class MeasurementComponent {
    public AnalyticsRuntime runtime;
    public boolean initialized;

    public void initializeComponent() {
    }

    public void checkOnWorkerThread() {
    }

    public void ensureActive() {
    }

    public Logger logger() {
        return null;
    }

    public MeasurementConfig config() {
        return null;
    }

    public MeasurementPreferences preferences() {
        return null;
    }

    public AppMetadata appMetadata() {
        return null;
    }

    public Context context() {
        return null;
    }

    public Object clock() {
        return null;
    }
}
