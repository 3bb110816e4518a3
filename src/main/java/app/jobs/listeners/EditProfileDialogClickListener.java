/*
 * Handles a button press in an edit-profile dialog, choosing the action from the mode fixed at
 * construction. Mode 0 does nothing, mode 1 logs the user out and restarts at sign-in, and any
 * other value asks again for the permissions the activity recorded as denied.
 */
package app.jobs.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.eltera.findjobs.EditProfileActivity;
import com.eltera.findjobs.SignInActivity;

import androidx.core.app.ActivityCompat;

public final class EditProfileDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final EditProfileActivity activity;

    public EditProfileDialogClickListener(EditProfileActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0: {
                break;
            }
            case 1: {
                // The logged-in flag is cleared before SignInActivity starts. NEW_TASK together
                // with CLEAR_TASK drops the old back stack, so pressing back cannot return to the
                // profile screen.
                activity.app.setLoggedIn(false);
                Intent i = new Intent(activity.getApplicationContext(), SignInActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(i);
                activity.finish();
                break;
            }
            default: {
                // The denied list is copied into an array sized to its current contents. Request
                // code 101 is the value the activity's permission-result callback receives.
                ActivityCompat.requestPermissions(activity, (String[]) activity.deniedPermissions.toArray(new String[activity.deniedPermissions.size()]), 101);
                break;
            }
        }
    }

}
