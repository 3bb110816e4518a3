package handlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.eltera.findjobs.EditProfileActivity;

import app.jobs.task.ApiTask;

/**
 * Click handler. Kind 13: on the edit-profile screen (loaded by the given ApiTask) the résumé icon
 * opens the uploaded résumé's URL in a viewer.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            default: {
                // target is the ApiTask, not the activity; its target field holds the
                // EditProfileActivity.
                EditProfileActivity activity = (EditProfileActivity) ((ApiTask) target).target;
                try {
                    // resumeUrl is read at click time, so the latest value is opened; with no app
                    // for the URL it is only logged.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.resumeUrl)));
                } catch (ActivityNotFoundException e) {
                    Log.e("EditProfileActivity", "No viewer for the resume: " + e);
                }
            }
        }
    }
}
