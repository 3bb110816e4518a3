// Stand-in for the app set ID service's internal callback binder: compile-only.
package appset;

import android.os.Binder;

import tasks.TaskSource;

public class AppSetCallback extends Binder {
    public AppSetCallback(TaskSource taskSource) {
    }
}
