/*
 * Switches the edit-job screen into and out of a busy state around a request; action chooses
 * between swapping the loading and content views or showing the activity's shared progress dialog.
 * onStart and onDismiss form a pair for the same action value, and errors are only printed.
 */
package app.jobs.listeners;

import android.app.ProgressDialog;
import android.view.View;

import com.eltera.findjobs.EditJobActivity;
import com.eltera.findjobs.R;

import java.io.IOException;

import callback.RequestCallback;

public final class EditJobRequestCallback implements RequestCallback {
    // 0: toggles the loading view, otherwise: uses the progress dialog.
    public final int action;
    public final EditJobActivity activity;

    public EditJobRequestCallback(EditJobActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        EditJobActivity activity = this.activity;
        // Undoes onStart for the same action: with action 0 the content becomes visible again,
        // otherwise the dialog shown in onStart is dismissed.
        switch (this.action) {
            case 0:
                activity.loadingView.setVisibility(View.GONE);
                activity.contentView.setVisibility(View.VISIBLE);
                return;
            default:
                activity.progressDialog.dismiss();
                return;
        }
    }

    @Override
    public final void onError(IOException exception) {
        int action = this.action;
        // Neither branch touches the views or the dialog; both only print the stack trace.
        switch (action) {
            case 0:
                exception.printStackTrace();
                return;
            default:
                exception.printStackTrace();
                return;
        }
    }

    @Override
    public final void onStart() {
        EditJobActivity activity = this.activity;
        switch (this.action) {
            case 0:
                activity.loadingView.setVisibility(View.VISIBLE);
                activity.contentView.setVisibility(View.GONE);
                return;
            default:
                // activity.progressDialog must already exist. The shared dialog is reconfigured as
                // cancelable each time before it is shown.
                ProgressDialog progDialog = activity.progressDialog;
                progDialog.setMessage(activity.getString(R.string.loading));
                progDialog.setIndeterminate(false);
                progDialog.setCancelable(true);
                progDialog.show();
                return;
        }
    }
}
