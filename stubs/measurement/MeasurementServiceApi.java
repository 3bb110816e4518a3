// Stand-in for the measurement SDK's IMeasurementService: compile-only.
package measurement;

import android.os.RemoteException;

public interface MeasurementServiceApi {
    void sendCurrentScreen(long id, String name, String className, String packageName) throws RemoteException;
}
