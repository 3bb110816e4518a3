// Stand-in for the app set ID service's internal binder proxy: compile-only.
package appset;

import android.os.IBinder;

public class AppSetServiceProxy {
    public IBinder remote;
}
