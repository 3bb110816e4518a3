/*
 * Parses JSON replies for the edit-profile screen, with the mode choosing which request is being
 * answered. Mode 0 fills the country spinner and selects the activity's current country. Any other
 * mode reads the save result, stores its status and message in AppConstants and, on success, sends
 * the user to the provider or seeker home screen. onStart and onFinish are empty, so all work is
 * done in onSuccess. A missing key throws JSONException back to the caller.
 */
package app.jobs.listeners;

import android.content.Intent;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.eltera.findjobs.EditProfileActivity;
import com.eltera.findjobs.JobProviderMainActivity;
import com.eltera.findjobs.MainActivity;

import common.AppConstants;
import androidx.core.app.ActivityCompat;
import model.Country;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EditProfileResponseHandler extends network.ApiCallback {
    public final int mode;
    public final EditProfileActivity activity;

    public EditProfileResponseHandler(EditProfileActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(JSONObject response) throws JSONException {
        switch (mode) {
            case 0: {
                // Replies are wrapped in a JOBS_APP object. Any status other than "ok" leaves the
                // spinner as it was.
                JSONObject getObjet = response.getJSONObject("JOBS_APP");
                String status = getObjet.getString("status");
                if (status.equals("ok")) {
                    JSONArray data = getObjet.getJSONArray("data");
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject c = data.getJSONObject(i);
                        // Each Country stores only its id, and its name goes into unusedList at
                        // the same index. The two lists must stay in step because the spinner
                        // position found below indexes countryList but selects from unusedList.
                        Country country = new Country();
                        country.id = (c.getString("coun_id"));
                        c.getString("coun_name");
                        c.getString("coun_code");
                        activity.unusedList.add(c.getString("coun_name"));
                        activity.countryList.add(country);
                    }
                    Log.e("SignUpActivity", "ArrayList: " + activity.unusedList);
                    ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(activity,
                            android.R.layout.simple_spinner_dropdown_item, activity.unusedList);
                    activity.countrySpinner.setAdapter(spinnerArrayAdapter);
                    // The loop does not break, so if two entries match countryId the last one
                    // wins. For example, countryId 5 with ids "3" and "5" selects position 1. A
                    // non-numeric id makes Integer.parseInt throw NumberFormatException.
                    for (int i = 0; i < activity.countryList.size(); i++) {
                        if (Integer.parseInt(((Country) activity.countryList.get(i)).id) == activity.countryId) {
                            activity.countrySpinner.setSelection(i);
                        }
                    }
                }
                break;
            }
            default: {
                JSONObject getObject = response.getJSONObject("JOBS_APP");
                Log.e("AddCompany", "RESPONSE: " + getObject);
                // The has() checks store "" for a missing status or message. The status check
                // right after still reads "status" directly, so a reply without it throws once
                // these fields are set.
                AppConstants.responseStatus = (getObject.has("status") ? getObject.getString("status") : "");
                AppConstants.responseMessage = (getObject.has("message") ? getObject.getString("message") : "");
                if (getObject.getString("status").equals("ok")) {
                    JSONObject dataArray = getObject.getJSONArray("data").getJSONObject(0);
                    // A user_id above 0 means the save succeeded. Otherwise the email field is
                    // cleared and focused, and no toast appears.
                    if (dataArray.getInt("user_id") > 0) {
                        if (activity.app.isJobProvider()) {
                            // finishAffinity closes this task's activities before the home screen
                            // opens, so back does not lead to the edit screen. The toast that
                            // follows still uses the finished activity as its context.
                            ActivityCompat.finishAffinity(activity);
                            Intent intent = new Intent(activity.getApplicationContext(), JobProviderMainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            activity.startActivity(intent);
                            activity.finish();
                        } else {
                            ActivityCompat.finishAffinity(activity);
                            Intent intent = new Intent(activity.getApplicationContext(), MainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            activity.startActivity(intent);
                            activity.finish();
                        }
                        Toast.makeText(activity, AppConstants.responseMessage, Toast.LENGTH_LONG).show();
                    } else {
                        activity.emailEdit.setText("");
                        activity.emailEdit.requestFocus();
                    }
                } else {
                    Toast.makeText(activity, AppConstants.responseMessage, Toast.LENGTH_LONG).show();
                }
                break;
            }
        }
    }

    @Override
    public void onFinish() {
    }
}
