// Stand-in for the measurement SDK's service call: compile-only.
package servicecalls;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzn;

import measurement.ServiceDispatcher;

public class ServiceCall implements Runnable {
    public ServiceCall(ServiceDispatcher dispatcher, zzn appInfo, Bundle bundle, int kind) {
    }

    @Override
    public void run() {
    }
}
