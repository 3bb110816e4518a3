/*
 * Handles JSON responses for the sign-up screen, with action choosing the request: 0 for the
 * country list, any other value for the sign-up result. The country response fills two parallel
 * activity lists and builds the SpinnerDialog that SignUpClickListener opens, so the picker exists
 * only after this response arrives. The sign-up response stores status and message in shared
 * AppConstants fields, then moves to the sign-in screen, clears the email field or shows the
 * message.
 */
package app.jobs.listeners;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.eltera.findjobs.SignInActivity;
import com.eltera.findjobs.SignUpActivity;

import app.ads.SplashAdCallback;
import network.ApiCallback;
import common.AppConstants;
import in.galaxyofandroid.spinerdialog.SpinnerDialog;
import model.Country;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SignUpResponseHandler extends ApiCallback {
    // 0: country list, otherwise: sign-up result.
    public final int action;
    public final SignUpActivity activity;

    public SignUpResponseHandler(SignUpActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onSuccess(JSONObject result) throws JSONException {
        SignUpActivity activity = this.activity;
        int action = this.action;
        int i = 0;
        switch (action) {
            case 0:
                JSONObject jobsAppObject = result.getJSONObject("JOBS_APP");
                if (jobsAppObject.getString("status").equals("ok")) {
                    JSONArray dataArray = jobsAppObject.getJSONArray("data");
                    // Country names go into activity.cities and Country objects into
                    // activity.countries in the same order, so an index picked in the dialog maps
                    // to the matching Country. Only the id is kept on each Country.
                    while (i < dataArray.length()) {
                        JSONObject object = dataArray.getJSONObject(i);
                        Country country = new Country();
                        country.id = object.getString("coun_id");
                        object.getString("coun_name");
                        object.getString("coun_code");
                        activity.cities.add(object.getString("coun_name"));
                        activity.countries.add(country);
                        i++;
                    }
                    // The dialog is built from the names gathered so far. With a non-ok status no
                    // dialog is created, and dataHolder keeps its previous value.
                    SpinnerDialog spinnerDialog = new SpinnerDialog(activity, activity.cities, "Select or Search Country");
                    activity.dataHolder = spinnerDialog;
                    spinnerDialog.onSpinerItemClick = new SplashAdCallback(18, this);
                    break;
                }
                break;

            default:
                JSONObject jobsAppObject2 = result.getJSONObject("JOBS_APP");
                Log.e("AddCompany", "RESPONSE: " + jobsAppObject2);
                AppConstants.status = jobsAppObject2.has("status") ? jobsAppObject2.getString("status") : "";
                AppConstants.message = jobsAppObject2.has("message") ? jobsAppObject2.getString("message") : "";
                if (jobsAppObject2.getString("status").equals("ok")) {
                    // A positive user_id in the first data entry marks a created account. An ok
                    // status with a user_id of 0 or less instead clears and focuses the email
                    // field, without a toast.
                    if (jobsAppObject2.getJSONArray("data").getJSONObject(0).getInt("user_id") > 0) {
                        Toast.makeText(activity, AppConstants.message, Toast.LENGTH_LONG).show();
                        // finishAffinity clears this activity and those below it in the task
                        // before SignInActivity is started.
                        ActivityCompat.finishAffinity(activity);
                        Intent intent = new Intent(activity.getApplicationContext(), SignInActivity.class);
                        // finish() removes this screen.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        activity.startActivity(intent);
                        activity.finish();
                        break;
                    } else {
                        activity.emailField.setText("");
                        activity.emailField.requestFocus();
                        break;
                    }
                } else {
                    Toast.makeText(activity, AppConstants.message, Toast.LENGTH_LONG).show();
                    break;
                }
        }
    }

    @Override
    public final void onFinish() {
    }
}
