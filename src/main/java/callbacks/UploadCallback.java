/*
 * Drives EditProfileActivity's progress dialog around an upload: onStart shows it with the loading
 * text, onDismiss hides it, and onError only prints the stack trace.
 */
package callbacks;

import android.app.ProgressDialog;

import com.eltera.findjobs.EditProfileActivity;
import com.eltera.findjobs.R;

import callback.RequestCallback;

import java.io.IOException;

/**
 * Progress UI around an upload. Kind 16: the edit-profile save, shown in the screen's progress
 * dialog.
 */
public final class UploadCallback implements RequestCallback {
    public final int kind;
    public final Object target;

    public UploadCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onStart() {
        // Each switch has only a default branch, so kind never changes the behaviour and target
        // must always be an EditProfileActivity.
        switch (kind) {
            default: {
                EditProfileActivity activity = (EditProfileActivity) target;
                ProgressDialog dialog = activity.progressDialog;
                dialog.setMessage(activity.getString(R.string.loading));
                dialog.setIndeterminate(false);
                // Cancelling closes only the dialog; nothing here stops the request itself.
                dialog.setCancelable(true);
                dialog.show();
                break;
            }
        }
    }

    @Override
    public void onDismiss() {
        switch (kind) {
            default:
                ((EditProfileActivity) target).progressDialog.dismiss();
                break;
        }
    }

    @Override
    public void onError(IOException exception) {
        exception.printStackTrace();
    }
}
