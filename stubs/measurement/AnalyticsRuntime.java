// Stand-in for the measurement SDK's runtime: compile-only.
package measurement;

import android.content.Context;

import java.util.concurrent.atomic.AtomicInteger;

public class AnalyticsRuntime {
    public Context context;
    public Scheduler scheduler;
    public EnvironmentInfo environmentInfo;
    public AppMetadata appMetadata;
    public LocalDataStore localDataStore;
    public ServiceDispatcher serviceDispatcher;
    public MeasurementUtils utils;
    public MeasurementPreferences preferences;
    public Logger logger;
    public MeasurementConfig config;
    public ServiceEvents events;
    public ConsentManager consentManager;
    public String originOverride;
    public int expectedComponentCount;
    public final AtomicInteger initializedComponentCount = new AtomicInteger();
    public boolean started;
    public long startTime;

    public static void requireComponent(Object component) {
    }

    public static void requireInitialized(Object component) {
    }

    public static void requireStarted(Object component) {
    }

    public AppMetadata getAppMetadata() {
        return appMetadata;
    }

    public ServiceDispatcher getServiceDispatcher() {
        return serviceDispatcher;
    }

    public boolean canUpload() {
        return false;
    }

    public boolean isEnabled() {
        return false;
    }

    public void checkStarted() {
    }
}
