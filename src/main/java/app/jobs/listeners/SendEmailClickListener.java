/*
 * Handles two buttons on the SendEmail screen. Action 0 opens profile editing for a signed-in
 * user. Any other action either submits the application form or downloads the user's resume,
 * depending on shared AppConstants settings.
 */
package app.jobs.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.jobs.task.ApiTask;
import com.eltera.findjobs.EditProfileActivity;
import com.eltera.findjobs.MyApplication;
import com.eltera.findjobs.SendEmail;

import common.AppConstants;

public final class SendEmailClickListener implements View.OnClickListener {
    // Selects which button this listener handles.
    public final int action;
    public final SendEmail email;

    public SendEmailClickListener(SendEmail email, int action) {
        this.action = action;
        this.email = email;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        SendEmail email = this.email;
        switch (action) {
            case 0:
                // Only signed-in users reach EditProfileActivity; everyone else just sees a
                // sign-in prompt.
                if (MyApplication.getInstance().isLoggedIn()) {
                    Intent intent = new Intent(email, EditProfileActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    email.startActivity(intent);
                } else {
                    Toast.makeText(email, "Please Sign in", Toast.LENGTH_SHORT).show();
                }
                return;
            default:
                // When the server sends applications (jobApplyByServer nonzero), the form is validated and
                // sent; no resume download happens on this click.
                if (AppConstants.jobApplyByServer != 0) {
                    email.helper.validate();
                } else if (email.hasResume && !AppConstants.resumeUrl.equals("")) {
                    new ApiTask(email).execute(new String[]{AppConstants.resumeUrl, email.app.getUserName() + "-resume"});
                } else {
                    Toast.makeText(email, "you have not uploaded resume yet!", Toast.LENGTH_LONG).show();
                }
                return;
        }
    }
}
