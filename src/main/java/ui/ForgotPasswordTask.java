/*
 * Runs one GET off the UI thread while a non-cancelable progress dialog covers the screen, then
 * handles the reply on the UI thread. A parsed reply is shown as a toast of its JOBS_APP message,
 * and the message and status are kept in AppConstants. An empty, missing or unparseable reply
 * shows the nodata text instead.
 */
package ui;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.eltera.findjobs.ForgotPasswordActivity;
import com.eltera.findjobs.R;
import network.NetworkUtils;

import common.AppConstants;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the server to send a new password to the given email (GET of the forgot-password URL off the
 * UI thread) and shows the server's message.
 */
public final class ForgotPasswordTask extends AsyncTask {
    public final ForgotPasswordActivity activity;
    public ProgressDialog progressDialog;

    public ForgotPasswordTask(ForgotPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getString(R.string.loading));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public final Object doInBackground(Object[] params) {
        // The first parameter is the full request address. httpGet returns null when the request
        // failed, and onPostExecute treats that like an empty reply.
        return NetworkUtils.httpGet(((String[]) params)[0]);
    }

    @Override
    public final void onPostExecute(Object result) {
        String jsonBody = (String) result;
        super.onPostExecute(jsonBody);
        // The dialog is dismissed before any branch, so it closes on failure as well as on
        // success.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (jsonBody == null || jsonBody.length() == 0) {
            Toast.makeText(activity, activity.getString(R.string.nodata), Toast.LENGTH_LONG).show();
            return;
        }
        try {
            // getJSONObject throws JSONException when the body is not JSON or has no JOBS_APP
            // object, and that case ends in the catch below.
            JSONObject jobsApp = new JSONObject(jsonBody).getJSONObject("JOBS_APP");
            Log.e("ForgotPassword", "RESPONSE: " + jobsApp);
            // A missing key leaves an empty string, so a reply without a message shows an empty
            // toast.
            AppConstants.status = jobsApp.has("status") ? jobsApp.getString("status") : "";
            AppConstants.message = jobsApp.has("message") ? jobsApp.getString("message") : "";
            Toast.makeText(activity, AppConstants.message, Toast.LENGTH_LONG).show();
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity, activity.getString(R.string.nodata), Toast.LENGTH_LONG).show();
        }
    }
}
