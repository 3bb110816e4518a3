package dialog;

import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import com.eltera.findjobs.SendEmail;
import com.eltera.findjobs.SplashActivity;

/**
 * Dialog button handler. Kind 4: the blocked-device dialog's "Force Close" closes the app. Kind 5:
 * SendEmail's "OK" on the permissions notice asks again for the denied permissions.
 */
public final class ForceCloseClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public ForceCloseClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 4: {
                SplashActivity activity = (SplashActivity) target;
                dialog.dismiss();
                // finishAffinity closes this activity and every one below it in the task that
                // shares its affinity.
                ActivityCompat.finishAffinity(activity);
                break;
            }
            default: {
                // Any kind other than 4 lands here, so target must then be a SendEmail.
                SendEmail activity = (SendEmail) target;
                // Request code 101 is the one SendEmail checks in onRequestPermissionsResult.
                ActivityCompat.requestPermissions(activity, (String[]) activity.deniedPermissions.toArray(new String[activity.deniedPermissions.size()]), 101);
                break;
            }
        }
    }
}
