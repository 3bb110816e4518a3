/*
 * Reuses EditJobActivity's form to create a job. Its load override skips fetching a job, fills the
 * type and shift spinners, then requests the categories and the cities of the saved country. Its
 * save override posts the same form fields to the add-job URL under the user id.
 */
package com.eltera.findjobs;

import android.view.View;
import android.widget.ArrayAdapter;

import app.jobs.listeners.EditJobResponseHandler;
import app.support.TaskDispatcher;
import common.AppConstants;
import dispatch.ListRequestLogger;
import network.HttpRequest;
import prefs.Preferences;

/**
 * The provider's new job: the job form of EditJobActivity, empty, with the categories and cities
 * loaded; the job is posted for the provider's company.
 */
public class AddJobActivity extends EditJobActivity {

    /**
     * While posting, the progress bar stands in place of the submit button.
     */
    public static void setProgressVisible(AddJobActivity activity, boolean visible) {
        activity.progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        activity.submitButton.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void load() {
        setTitle(R.string.add_job);
        // With no job to fetch, the form is shown at once while the category and city lists are
        // still loading.
        loadingView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
        typeSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, typeOptions));
        shiftSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, shiftOptions));
        // The category request has no dispatcher, unlike the city request below.
        HttpRequest request = HttpRequest.create(AppConstants.CATEGORY_URL);
        request.method = "GET";
        request.timeout = 120000;
        request.responseHandler = new EditJobResponseHandler(this, 1);
        request.execute();
        HttpRequest request2 = HttpRequest.create(AppConstants.citiesUrl + Preferences.getString("isCountryId"));
        request2.method = "GET";
        request2.timeout = 120000;
        request2.dispatcher = new ListRequestLogger(15, this);
        request2.responseHandler = new EditJobResponseHandler(this, 2);
        request2.execute();
    }

    @Override
    public void save() {
        HttpRequest request = HttpRequest.create(AppConstants.addJobUrl + app.getUserIdString());
        request.method = "POST";
        request.timeout = 120000;
        addJobParams(request);
        // TaskDispatcher kind 21 replaces the edit screen's EditJobRequestCallback, while the
        // reply goes to the same save action 3 as an edit.
        request.dispatcher = new TaskDispatcher(21, this);
        request.responseHandler = new EditJobResponseHandler(this, 3);
        request.execute();
    }
}
