// Stand-in for the app set ID service's internal binder proxy: compile-only, no job runs it.
package appset;

import android.os.IBinder;

public class AppSetServiceProxy {
    public IBinder remote;
}
