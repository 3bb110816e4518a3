package app.jobs.listeners;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.eltera.findjobs.MyApplication;
import com.eltera.findjobs.SignInActivity;

/**
 * Buttons of the logout dialog (profile and upload-résumé screens). Mode 0 only closes the dialog;
 * mode 1 signs out: the session is cleared and sign-in opens in a fresh task.
 */
public final class LogoutDialogListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final int mode;

    public LogoutDialogListener(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Mode 0 only closes the dialog; any other mode signs out.
        switch (mode) {
            case 0:
                dialog.dismiss();
                break;
            default: {
                MyApplication app = MyApplication.getInstance();
                app.setLoggedIn(false);
                app.setJobProvider(false);
                // All six stored user fields become empty strings, after both flags are cleared.
                app.saveUser("", "", "", "", "", "");
                Intent intent = new Intent(activity.getApplicationContext(), SignInActivity.class);
                // The old back stack is cleared, so back from sign-in cannot reach a screen of the
                // ended session.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                activity.finish();
                break;
            }
        }
    }
}
