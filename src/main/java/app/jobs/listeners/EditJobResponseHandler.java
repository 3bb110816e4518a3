/*
 * Handles JSON responses for the edit-job screen, with action picking which request a handler
 * belongs to. The job-details response (action 0) fills activity.job and the form fields and
 * records the job's city and category ids. It then issues the category and city list requests with
 * new handlers for actions 1 and 2, which build spinners and select the entry whose id matches the
 * recorded one. Any other action reads a save result, stores its status and message in shared
 * AppConstants fields and, when a positive job_id comes back, returns to the provider main screen.
 * Missing keys throw JSONException out of onSuccess.
 */
package app.jobs.listeners;

import android.content.Intent;
import android.text.Html;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import network.ApiCallback;
import app.support.TaskDispatcher;
import com.eltera.findjobs.EditJobActivity;
import com.eltera.findjobs.JobProviderMainActivity;
import common.AppConstants;
import dispatch.ListRequestLogger;
import model.CategoryItem;
import model.City;
import model.Job;
import prefs.Preferences;
import network.HttpRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EditJobResponseHandler extends ApiCallback {
    public final EditJobActivity activity;
    // 0: job details, 1: categories, 2: cities, otherwise: job update result.
    public final int action;

    public EditJobResponseHandler(EditJobActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onSuccess(JSONObject result) throws JSONException {
        EditJobActivity activity = this.activity;
        int action = this.action;
        // Shared scan index. Action 0 uses it for the shift spinner, and actions 1 and 2 use it
        // for the category or city list; each case walks it from zero at most once.
        int i = 0;
        switch (action) {
            case 0:
                JSONObject jobsAppObject = result.getJSONObject("JOBS_APP");
                if (jobsAppObject.getString("status").equals("ok")) {
                    JSONArray dataArray = jobsAppObject.getJSONArray("data");
                    Log.e("EditJobActivity", "DATA: " + dataArray);
                    // Each element replaces activity.job and the two ids, so with several entries
                    // the last one wins. With an empty array, activity.job keeps its previous
                    // value.
                    for (int i2 = 0; i2 < dataArray.length(); i2++) {
                        JSONObject object = dataArray.getJSONObject(i2);
                        activity.job = new Job();
                        activity.job.id = object.getString("job_id");
                        activity.job.outlineId = object.getString("job_outline_id");
                        activity.job.title = object.getString("job_title");
                        activity.job.createdAt = object.getString("job_created_at");
                        activity.job.designation = object.getString("job_designation");
                        activity.job.vacancy = object.getString("job_vacancy");
                        activity.job.description = object.getString("job_description");
                        activity.job.skills = object.getString("job_skills");
                        activity.job.qualification = object.getString("job_qualification");
                        activity.job.salary = object.getString("job_salary");
                        activity.job.experience = object.getString("job_experience");
                        activity.job.type = object.getString("job_type");
                        activity.job.shift = object.getString("job_shift");
                        // cityId and categoryId are saved here because the list handlers started
                        // below compare against them to pick the initial spinner selection.
                        activity.cityId = object.getInt("job_city_id");
                        activity.categoryId = object.getInt("job_cate_id");
                    }
                    Job job = activity.job;
                    activity.selectedType = job.type;
                    activity.selectedShift = job.shift;
                    activity.experienceField.setText(job.experience);
                    activity.titleField.setText(activity.job.title);
                    activity.designationField.setText(activity.job.designation);
                    // The description is rendered from HTML; the other fields are set as plain
                    // text.
                    activity.descriptionField.setText(Html.fromHtml(activity.job.description));
                    activity.salaryField.setText(activity.job.salary);
                    activity.vacancyField.setText(activity.job.vacancy);
                    activity.qualificationField.setText(activity.job.qualification);
                    activity.skillsField.setText(activity.job.skills);
                    activity.createdAtField.setText(activity.job.createdAt);
                    // Categories and cities are requested only after the job is loaded, so their
                    // handlers see the ids set above. The two requests are independent and may
                    // finish in either order.
                    HttpRequest request = HttpRequest.create(AppConstants.CATEGORY_URL);
                    request.method = "GET".toUpperCase();
                    request.timeout = 120000;
                    request.dispatcher = new TaskDispatcher(22, activity);
                    request.responseHandler = new EditJobResponseHandler(activity, 1);
                    request.execute();
                    HttpRequest request2 = HttpRequest.create(AppConstants.citiesUrl + Preferences.getString("isCountryId"));
                    request2.method = "GET".toUpperCase();
                    request2.timeout = 120000;
                    request2.dispatcher = new ListRequestLogger(15, activity);
                    request2.responseHandler = new EditJobResponseHandler(activity, 2);
                    request2.execute();
                    // Options come from the static typeOptions array, and the job's stored type is
                    // matched case-insensitively; for example, a stored "full time" selects an
                    // option "Full Time". If nothing matches, the spinner keeps its default first
                    // position.
                    ArrayAdapter<String> typeAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_dropdown_item, EditJobActivity.typeOptions);
                    activity.typeSpinner.setAdapter(typeAdapter);
                    for (int i3 = 0; i3 < activity.typeSpinner.getCount(); i3++) {
                        if (activity.typeSpinner.getItemAtPosition(i3).toString().equalsIgnoreCase(activity.selectedType)) {
                            activity.typeSpinner.setSelection(i3);
                            break;
                        }
                    }
                    ArrayAdapter<String> shiftAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_dropdown_item, EditJobActivity.shiftOptions);
                    activity.shiftSpinner.setAdapter(shiftAdapter);
                    // Same case-insensitive match for the shift, using the shared index i, which
                    // is still zero here.
                    while (i < activity.shiftSpinner.getCount()) {
                        if (activity.shiftSpinner.getItemAtPosition(i).toString().equalsIgnoreCase(activity.selectedShift)) {
                            activity.shiftSpinner.setSelection(i);
                            break;
                        }
                        i++;
                    }
                    break;
                }
                break;

            case 1:
                JSONObject jobsAppObject2 = result.getJSONObject("JOBS_APP");
                if (jobsAppObject2.getString("status").equals("ok")) {
                    JSONArray dataArray2 = jobsAppObject2.getJSONArray("data");
                    // Names and items are appended in lockstep, so position i in categoryNames and
                    // in the spinner corresponds to categories.get(i). The lists are added to, not
                    // replaced.
                    for (int i4 = 0; i4 < dataArray2.length(); i4++) {
                        JSONObject object2 = dataArray2.getJSONObject(i4);
                        CategoryItem item = new CategoryItem();
                        item.id = object2.getInt("cate_id");
                        item.name = object2.getString("cate_name");
                        item.image = object2.getString("cate_image");
                        activity.categoryNames.add(object2.getString("cate_name"));
                        activity.categories.add(item);
                    }
                    ArrayAdapter<String> catAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_dropdown_item, activity.categoryNames);
                    activity.categorySpinner.setAdapter(catAdapter);
                    // The loop does not stop at the first match, so if several categories carry
                    // the job's id the last of them ends up selected. With no match, the selection
                    // is left as the adapter set it.
                    while (i < activity.categories.size()) {
                        if (activity.categories.get(i).id == activity.categoryId) {
                            activity.categorySpinner.setSelection(i);
                        }
                        i++;
                    }
                }
                break;

            case 2:
                JSONObject jobsAppObject3 = result.getJSONObject("JOBS_APP");
                if (jobsAppObject3.getString("status").equals("ok")) {
                    JSONArray dataArray3 = jobsAppObject3.getJSONArray("data");
                    // Only the city id, country name and city name are kept on each City, but the
                    // other keys are still read, so a response lacking any of them throws.
                    for (int i5 = 0; i5 < dataArray3.length(); i5++) {
                        JSONObject object3 = dataArray3.getJSONObject(i5);
                        City city = new City();
                        city.cityId = object3.getInt("city_id");
                        object3.getInt("city_coun_id");
                        city.countryName = object3.getString("coun_name");
                        object3.getString("coun_code");
                        city.cityName = object3.getString("city_name");
                        object3.getString("city_code");
                        activity.cityNames.add(object3.getString("city_name"));
                        activity.cities.add(city);
                    }
                    ArrayAdapter<String> cityAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_dropdown_item, activity.cityNames);
                    activity.citySpinner.setAdapter(cityAdapter);
                    // Same matching as for categories: spinner position i maps to cities.get(i)
                    // and is compared against the cityId saved from the job details.
                    while (i < activity.cities.size()) {
                        if (activity.cities.get(i).cityId == activity.cityId) {
                            activity.citySpinner.setSelection(i);
                        }
                        i++;
                    }
                    break;
                }
                break;

            default:
                JSONObject jobsAppObject4 = result.getJSONObject("JOBS_APP");
                Log.e("AddJob", "RESPONSE: " + jobsAppObject4);
                // status and message fall back to empty strings when absent, but the equality
                // check below reads status directly and throws if the key is missing.
                AppConstants.status = jobsAppObject4.has("status") ? jobsAppObject4.getString("status") : "";
                AppConstants.message = jobsAppObject4.has("message") ? jobsAppObject4.getString("message") : "";
                if (jobsAppObject4.getString("status").equals("ok")) {
                    Toast.makeText(activity, AppConstants.message, Toast.LENGTH_LONG).show();
                    // The toast is shown for any ok response. Leaving the screen also needs a
                    // first data entry whose job_id is above zero, and a missing data array or
                    // entry throws from here.
                    if (jobsAppObject4.getJSONArray("data").getJSONObject(0).getInt("job_id") > 0) {
                        // finishAffinity closes this activity and the ones below it in the task
                        // before the provider main screen is started with CLEAR_TOP.
                        ActivityCompat.finishAffinity(activity);
                        Intent intent = new Intent(activity.getApplicationContext(), JobProviderMainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        activity.startActivity(intent);
                        activity.finish();
                    }
                } else {
                    Toast.makeText(activity, AppConstants.message, Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    @Override
    public final void onFinish() {
    }
}
