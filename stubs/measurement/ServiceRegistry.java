// Stand-in for the measurement SDK's service registry: compile-only.
package measurement;

import com.google.android.gms.internal.ads.kl1;

import app.support.MeasurementImpl;

public class ServiceRegistry {
    public kl1 firstRunTime;

    public ServiceRegistry(MeasurementImpl impl) {
    }

    public void initialize() {
    }
}
