// Stand-in for the consent SDK's activity tracker (compile-only): lifecycle callbacks doing nothing.
package consent;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class FormActivityTracker implements Application.ActivityLifecycleCallbacks {
    public final ConsentFormImpl form;
    public final Activity activity;

    public FormActivityTracker(ConsentFormImpl form, Activity activity) {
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
