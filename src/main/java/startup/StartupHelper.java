package startup;

import android.app.Activity;
import android.util.Log;

/**
 * Marks the start of a launcher-reached screen (the home screen) in the log.
 */
public final class StartupHelper {
    public final Activity activity;

    /**
     * Creating the helper only logs the screen's class name and keeps the activity.
     */
    public StartupHelper(Activity activity) {
        this.activity = activity;
        Log.d("StartupHelper", "started: " + activity.getClass().getSimpleName());
    }
}
