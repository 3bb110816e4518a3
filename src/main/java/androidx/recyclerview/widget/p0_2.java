package androidx.recyclerview.widget;

import android.util.Log;

import o5.o_2;
import prefs.Preferences;

/**
 * Completion of an app task. Kind 1: the push token fetched at start, stored as "isFCMToken" for
 * the device registration.
 */
public final class p0_2 implements o_2.Listener {
    public final int kind;
    public final Object target;

    public p0_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void a(o_2 task) {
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
