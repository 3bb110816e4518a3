/*
 * Signs the user in with an AsyncTask. onPreExecute shows the sign-in screen's progress dialog,
 * doInBackground posts the credentials and returns the raw body, and onPostExecute parses the
 * JOBS_APP reply. On status "ok" it stores the user through MyApplication and AppConstants, opens
 * the provider or seeker main screen and finishes the sign-in screen. Otherwise it toasts the
 * server message or a no-data text.
 */
package listeners;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.eltera.findjobs.JobProviderMainActivity;
import com.eltera.findjobs.MainActivity;
import com.eltera.findjobs.MyApplication;
import com.eltera.findjobs.R;
import com.eltera.findjobs.SignInActivity;

import common.AppConstants;
import network.HttpRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Signs the user in: posts the login form off the UI thread, then stores the session through
 * MyApplication and opens the role's main screen (user_type "2" is a job provider), or shows the
 * server's message.
 */
public final class LoginTask extends AsyncTask {
    /**
     * The sign-in screen whose dialog, typed credentials and saved-user fields this task reads and
     * writes on the UI thread.
     */
    public final SignInActivity activity;

    public LoginTask(SignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        // Runs on the UI thread before doInBackground. The dialog cannot be cancelled, so it stays
        // up until onPostExecute dismisses it.
        ProgressDialog progressDialog = activity.progressDialog;
        progressDialog.setMessage(activity.getString(R.string.loading));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /** Posts the email and password (params 1 and 2) as form fields to the login URL (param 0). */
    @Override
    public final Object doInBackground(Object[] params) {
        String[] values = (String[]) params;
        HttpRequest request = HttpRequest.create(values[0]).addParam("user_email", values[1]).addParam("user_p", values[2]);
        request.method = "POST";
        // Two minutes, which HttpRequest applies to both the connect and the read timeout. fetch
        // returns null on a network failure or on an HTTP status of 400 or more.
        request.timeout = 120000;
        return request.fetch();
    }

    @Override
    public final void onPostExecute(Object result) {
        String jsonBody = (String) result;
        super.onPostExecute(jsonBody);
        SignInActivity activity = this.activity;
        // Dismissed before any branch, so the dialog closes on every outcome, including the error
        // toasts below.
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        if (jsonBody == null || jsonBody.length() == 0) {
            Toast.makeText(activity, activity.getString(R.string.nodata), Toast.LENGTH_LONG).show();
            return;
        }
        try {
            JSONObject jobsApp = new JSONObject(jsonBody).getJSONObject("JOBS_APP");
            Log.e("SignInActivity", "Sign-in DATA: " + jobsApp);
            AppConstants.status = jobsApp.has("status") ? jobsApp.getString("status") : "";
            AppConstants.message = jobsApp.has("message") ? jobsApp.getString("message") : "";
            // A reply without status makes getString throw here, and the catch turns that into the
            // no-data toast.
            if (!jobsApp.getString("status").equals("ok")) {
                Toast.makeText(activity, AppConstants.message, Toast.LENGTH_LONG).show();
                return;
            }
            JSONObject user = jobsApp.getJSONArray("data").getJSONObject(0);
            activity.savedUserId = user.getString("user_id");
            activity.savedEmail = user.getString("user_email");
            activity.savedType = user.getString("user_type");
            activity.lastEmail = activity.email;
            activity.lastPassword = activity.password;
            String hasOutline = user.optString("user_has_outline", "0");
            String resume = user.optString("user_resume", "");
            // user_type "2" marks a job provider. It decides both the flag saved in MyApplication
            // and the main screen opened below.
            boolean provider = activity.savedType.equals("2");
            MyApplication app = activity.app;
            app.saveUser(activity.savedUserId, user.getString("user_name"), activity.savedEmail, hasOutline, user.optString("user_has_resume", "0"), resume);
            app.setLoggedIn(true);
            app.setLastSessionTime(common.AppUtils.getCurrentTime());
            app.setJobProvider(provider);
            AppConstants.resumeUrl = resume;
            AppConstants.resumePath = resume;
            AppConstants.resumeFile = resume;
            // The company id comes from outl_id only when user_has_outline is "1". For "0", or
            // when outl_id is missing, it is 0.
            app.setCompanyId(hasOutline.equals("1") ? user.optInt("outl_id", 0) : 0);
            if (hasOutline.equals("1")) {
                AppConstants.companyName = user.optString("outl_name", "");
            }
            Toast.makeText(activity, AppConstants.message, Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(activity, provider ? JobProviderMainActivity.class : MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
            // Finishing the sign-in screen keeps Back on the main screen from returning to it.
            activity.finish();
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity, activity.getString(R.string.nodata), Toast.LENGTH_LONG).show();
        }
    }
}
