/*
 * Handles a press on the drawer's logout dialog: one branch wipes the stored session and restarts
 * the app at the home screen in a new task, the other only closes the dialog.
 */
package app.jobs.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.eltera.findjobs.HomeActivity;
import com.eltera.findjobs.JobProviderMainActivity;
import com.eltera.findjobs.MyApplication;

/**
 * Buttons of the provider drawer's logout dialog: kind 1 signs out, kind 0 keeps the session.
 */
public final class DialogListener implements DialogInterface.OnClickListener {
    public final JobProviderMainActivity activity;
    public final int kind;

    public DialogListener(JobProviderMainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any kind other than 1 takes the dismiss branch, and the pressed button (which) is not
        // read, so kind alone decides the outcome.
        if (kind == 1) {
            MyApplication app = MyApplication.getInstance();
            app.saveUser("", "", "", "", "", "");
            app.setLoggedIn(false);
            app.setJobProvider(false);
            Intent intent = new Intent(activity.getApplicationContext(), HomeActivity.class);
            // NEW_TASK with CLEAR_TASK drops every screen of the old task, so back cannot return
            // to the provider screens after sign-out.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            activity.finish();
        } else {
            dialog.dismiss();
        }
    }
}
