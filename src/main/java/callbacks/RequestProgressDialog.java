/*
 * Shows and hides the calling screen's progress dialog around a form request. Kind 19 uses
 * SendEmail's dialog and any other kind uses SignUpActivity's, and a connection error is only
 * printed.
 */
package callbacks;

import android.app.ProgressDialog;
import android.content.Context;

import com.eltera.findjobs.R;
import com.eltera.findjobs.SendEmail;
import com.eltera.findjobs.SignUpActivity;

import callback.RequestCallback;

import java.io.IOException;

/**
 * Progress dialog around a form request. Kind 19: SendEmail, kind 20: SignUpActivity.
 */
public final class RequestProgressDialog implements RequestCallback {
    public final int kind;
    public final Object target;

    public RequestProgressDialog(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Any kind but 19 casts target to SignUpActivity, so a mismatched target fails here with a
     * ClassCastException.
     */
    private ProgressDialog dialog() {
        switch (kind) {
            case 19:
                return ((SendEmail) target).progressDialog;
            default:
                return ((SignUpActivity) target).progressDialog;
        }
    }

    @Override
    public void onStart() {
        ProgressDialog dialog = dialog();
        // target is also cast to Context for the loading text, so it must be a Context as well as
        // one of the two screens.
        dialog.setMessage(((Context) target).getString(R.string.loading));
        dialog.setIndeterminate(false);
        dialog.setCancelable(true);
        dialog.show();
    }

    @Override
    public void onDismiss() {
        dialog().dismiss();
    }

    @Override
    public void onError(IOException exception) {
        exception.printStackTrace();
    }
}
