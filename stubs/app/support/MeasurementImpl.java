// Stand-in for the measurement SDK's service implementation (compile-only): base is its logging base, executor() runs its work.
package app.support;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import com.google.android.gms.measurement.internal.zzac;
import com.google.android.gms.measurement.internal.zzn;

import measurement.ConfigSource;
import measurement.EventComponent;
import measurement.EventStore;
import measurement.LocalDatabase;
import measurement.Logger;
import measurement.MeasurementConfig;
import measurement.Scheduler;
import measurement.ServiceRegistry;
import measurement.UploadComponent;
import measurement.UploadHelper;
import measurement.UploadQueue;

/**
 * Here scheduler(), config(), logger() and clock() give null, and the void methods do nothing,
 * while executor() runs each task in turn on one background thread.
 */
public class MeasurementImpl {
    public Object base;
    private final Executor executor = Executors.newSingleThreadExecutor();

    public Executor executor() {
        return executor;
    }

    // Members below are the ones DispatchRunnable and EventAdapter use.
    public UploadHelper uploadHelper;
    public LocalDatabase database;
    public ConfigSource configSource;
    public ServiceRegistry registry;
    public EventStore eventStore;
    public EventComponent eventComponent;
    public UploadComponent uploadComponent;
    public UploadQueue uploadQueue;
    public int expectedComponents;
    public int initializedComponents;
    public boolean initialized;
    public List<Runnable> pendingTasks;

    public static void checkInitialized(Object component) {
    }

    public Scheduler scheduler() {
        return null;
    }

    public MeasurementConfig config() {
        return null;
    }

    public Logger logger() {
        return null;
    }

    public Object clock() {
        return null;
    }

    public void checkStarted() {
    }

    public void afterInitialization() {
    }

    public void processPendingTasks() {
    }

    public zzn buildAppInfo(String appId) {
        return null;
    }

    public void clearConditionalProperty(zzac property, zzn appInfo) {
    }

    public void applyConditionalProperty(zzac property, zzn appInfo) {
    }

    public void handleRecord(String source, int code, Throwable error, byte[] payload, Map extras) {
    }
}
