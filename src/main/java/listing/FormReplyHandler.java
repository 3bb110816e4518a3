/*
 * Handles the JSON reply to the e-mail form sent from SendEmail. HttpRequest delivers the parsed
 * body to onSuccess on the main looper, which records status and message in AppConstants and
 * toasts the message.
 */
package listing;

import android.util.Log;
import android.widget.Toast;

import com.eltera.findjobs.SendEmail;

import common.AppConstants;
import network.ApiCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply of a form request sent to the server. Kind 2: the e-mail sent from SendEmail, whose
 * server message is shown.
 */
public final class FormReplyHandler extends ApiCallback {
    public final int kind;
    public final Object target;

    public FormReplyHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onSuccess(JSONObject result) throws JSONException {
        // Every kind takes the SendEmail branch, so target must be a SendEmail. A reply without
        // JOBS_APP throws JSONException here, and HttpRequest.deliver only logs it.
        switch (kind) {
            default: {
                SendEmail activity = (SendEmail) target;
                JSONObject jobsApp = result.getJSONObject("JOBS_APP");
                Log.e("SendEmail", "RESPONSE: " + jobsApp);
                AppConstants.status = jobsApp.has("status") ? jobsApp.getString("status") : "";
                AppConstants.message = jobsApp.has("message") ? jobsApp.getString("message") : "";
                Toast.makeText(activity, AppConstants.message, Toast.LENGTH_LONG).show();
                break;
            }
        }
    }
}
