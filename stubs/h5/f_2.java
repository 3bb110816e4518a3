// Stand-in for the consent SDK's activity tracker (compile-only): lifecycle callbacks doing nothing.
package h5;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class f_2 implements Application.ActivityLifecycleCallbacks {
    public final h_2 form;
    public final Activity activity;

    public f_2(h_2 form, Activity activity) {
        this.form = form;
        this.activity = activity;
    }

    public void onActivityCreated(Activity a, Bundle b) {
    }

    public void onActivityStarted(Activity a) {
    }

    public void onActivityResumed(Activity a) {
    }

    public void onActivityPaused(Activity a) {
    }

    public void onActivityStopped(Activity a) {
    }

    public void onActivitySaveInstanceState(Activity a, Bundle b) {
    }

    public void onActivityDestroyed(Activity a) {
    }
}
