package results;

import android.util.Log;

import androidx.activity.result.ActivityResultCallback;

import com.eltera.findjobs.HomeActivity;

import prefs.Preferences;

/**
 * Answer to a permission request; kind 17 is the home screen's notification permission, whose
 * grant is stored so that it is not asked again.
 */
public final class PermissionResultCallback implements ActivityResultCallback<Boolean> {
    public final int kind;
    public final Object target;

    public PermissionResultCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        // target must be a HomeActivity, or the cast throws; kind is not looked at.
        HomeActivity activity = (HomeActivity) target;
        // A null answer counts as a refusal.
        if (Boolean.TRUE.equals(granted)) {
            // The key must match, letter for letter, the spelling its readers use.
            Preferences.putBoolean("isPerimissionPostNotification", true);
        } else {
            Log.e(activity.tag, "notification permission not granted");
        }
    }
}
