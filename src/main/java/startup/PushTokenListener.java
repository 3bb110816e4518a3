/*
 * Receives a completed task. On success it logs the String result and saves it under "isFCMToken";
 * on failure it logs a warning and stores nothing. The switch has only a default branch, so every
 * kind behaves this way.
 */
package startup;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import prefs.Preferences;

/**
 * Completion of an app task. Kind 1: the push token fetched at start, stored as "isFCMToken" for
 * the device registration.
 */
public final class PushTokenListener implements OnCompleteListener {
    public final int kind;
    public final Object target;

    public PushTokenListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onComplete(Task task) {
        switch (kind) {
            default:
                if (!task.isSuccessful()) {
                    Log.w("MyApplication", "Fetching FCM registration token failed", task.exception);
                    return;
                }
                String token = (String) task.result;
                Log.d("MyApplication", "FCM token: " + token);
                Preferences.putString("isFCMToken", token);
                break;
        }
    }
}
