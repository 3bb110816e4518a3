// Stand-in for the measurement SDK's service client: compile-only.
package measurement;

import com.google.android.gms.measurement.internal.zzn;

import java.util.concurrent.atomic.AtomicReference;

public class ServiceDispatcher extends MeasurementComponent {
    public MeasurementServiceApi service;

    public ServiceDispatcher(AnalyticsRuntime runtime) {
        this.runtime = runtime;
    }

    public void fetchAppInstanceId(AtomicReference result) {
    }

    public zzn buildAppInfo(boolean full) {
        return null;
    }

    public void runOnService(Runnable call) {
    }

    public boolean canSendConsent() {
        return false;
    }

    public void resetService(boolean force) {
    }

    public void recordServiceActivity() {
    }

    public void connect() {
    }

    public void disconnect() {
    }
}
