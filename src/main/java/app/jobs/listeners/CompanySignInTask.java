/*
 * Fetches a company sign-in response in the background and, when it reports success, starts a
 * follow-up download. onPreExecute shows a non-cancelable dialog, and doInBackground performs a
 * GET on the first argument. onPostExecute dismisses the dialog, parses the JOBS_APP object and
 * stores its status and message in shared AppConstants fields. On status "ok" it runs downloadTask
 * with a URL built from the company id and the session user id; an empty response or a parse error
 * shows the nodata string instead.
 */
package app.jobs.listeners;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import app.jobs.task.ApiTask;
import network.NetworkUtils;
import com.eltera.findjobs.CompanyDetail;
import com.eltera.findjobs.R;

import common.AppConstants;

import org.json.JSONException;
import org.json.JSONObject;

public final class CompanySignInTask extends AsyncTask {
    /**
     * Created once in the constructor, and an AsyncTask can run only once, so each sign-in task
     * starts at most one download.
     */
    public final ApiTask downloadTask;
    public final CompanyDetail detail;
    public ProgressDialog progressDialog;

    public CompanySignInTask(CompanyDetail detail) {
        this.detail = detail;
        this.downloadTask = new ApiTask(detail);
    }

    @Override
    public final Object doInBackground(Object[] argArray) {
        // argArray[0] must be the URL string; the result, possibly null or empty, is handed to
        // onPostExecute.
        return NetworkUtils.httpGet((String) argArray[0]);
    }

    @Override
    public final void onPostExecute(Object result) {
        String jsonResponse = (String) result;
        super.onPostExecute(jsonResponse);
        ProgressDialog pd = progressDialog;
        if (pd != null && pd.isShowing()) {
            progressDialog.dismiss();
        }
        CompanyDetail detail = this.detail;
        if (jsonResponse == null || jsonResponse.length() == 0) {
            detail.showMessage(detail.getString(R.string.nodata));
            return;
        }
        try {
            JSONObject jobsApp = new JSONObject(jsonResponse).getJSONObject("JOBS_APP");
            Log.e("CompanyDetail", "Sign-in DATA: " + jobsApp);
            AppConstants.status = jobsApp.has("status") ? jobsApp.getString("status") : "";
            AppConstants.message = jobsApp.has("message") ? jobsApp.getString("message") : "";
            // A missing status key gets past the has() check above but throws here, and the catch
            // then shows the nodata message.
            if (jobsApp.getString("status").equals("ok")) {
                jobsApp.getJSONArray("data").getJSONObject(0);
                detail.showMessage(AppConstants.message);
                downloadTask.execute(new String[]{AppConstants.companyUrl + detail.companyId + "&user_id=" + detail.session.getUserIdString()});
            } else {
                detail.showMessage(AppConstants.message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            detail.showMessage(detail.getString(R.string.nodata));
        }
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        ProgressDialog progressDialog = new ProgressDialog(detail);
        this.progressDialog = progressDialog;
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }
}
