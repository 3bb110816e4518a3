/*
 * Handles the server's JSON reply to a résumé upload. It reads status and message from the
 * JOBS_APP object into AppConstants. On an "ok" status it stores the returned résumé link in the
 * session fields and shared preferences, and swaps the screen's no-résumé image for the résumé
 * image. It ends with a toast of the message whatever the status.
 */
package app.listing;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.eltera.findjobs.UploadResume;

import common.AppConstants;
import network.ApiCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply of an upload. Kind 4: the résumé sent from UploadResume; the server's message is shown and,
 * when the upload was accepted, the session keeps the résumé and the screen marks that it is on record.
 */
public final class UploadResponseHandler extends ApiCallback {
    public final int kind;
    public final Object target;

    public UploadResponseHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onSuccess(JSONObject result) throws JSONException {
        // The switch has only a default branch, so every kind is handled as the UploadResume reply
        // and target must be an UploadResume.
        switch (kind) {
            default: {
                UploadResume activity = (UploadResume) target;
                JSONObject jobsApp = result.getJSONObject("JOBS_APP");
                Log.e("UploadResume", "RESPONSE: " + jobsApp);
                // A missing status becomes an empty string, which fails the "ok" test below; a
                // missing message gives an empty toast.
                AppConstants.status = jobsApp.has("status") ? jobsApp.getString("status") : "";
                AppConstants.message = jobsApp.has("message") ? jobsApp.getString("message") : "";
                if (AppConstants.status.equals("ok")) {
                    JSONArray data = jobsApp.optJSONArray("data");
                    // The résumé is kept only when data holds a first object with user_resume; an
                    // "ok" reply without it still swaps the images.
                    if (data != null && data.length() > 0 && data.getJSONObject(0).has("user_resume")) {
                        String resume = data.getJSONObject(0).getString("user_resume");
                        AppConstants.resumeUrl = resume;
                        AppConstants.resumePath = resume;
                        AppConstants.resumeFile = resume;
                        // The link is saved under "user_resume" in the application's private
                        // preferences, alongside the three in-memory copies above.
                        activity.application.getSharedPreferences(activity.application.prefsName, Context.MODE_PRIVATE).edit().putString("user_resume", resume).apply();
                    }
                    activity.noResumeImage.setVisibility(View.GONE);
                    activity.resumeImage.setVisibility(View.VISIBLE);
                }
                Toast.makeText(activity, AppConstants.message, Toast.LENGTH_LONG).show();
                break;
            }
        }
    }
}
