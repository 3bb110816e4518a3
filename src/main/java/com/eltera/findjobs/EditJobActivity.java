/*
 * Edits one job for a job provider. onCreate binds the form and, when online, calls load, which
 * fetches the job by the "job_id" extra with EditJobRequestCallback and EditJobResponseHandler. A
 * submit with a title calls save, which posts the form through addJobParams to the edit URL with
 * the same two classes. load and save are overridable, so AddJobActivity reuses the whole form for
 * a new job. The public fields hold the job, the category and city lists and the fallback ids that
 * addJobParams reads.
 */
package com.eltera.findjobs;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import network.NetworkUtils;

import app.jobs.listeners.EditJobRequestCallback;
import app.jobs.listeners.EditJobResponseHandler;
import common.AppConstants;
import model.CategoryItem;
import model.City;
import model.Job;
import network.HttpRequest;

import java.util.ArrayList;

/**
 * The provider's job editor: the job of the "job_id" extra is loaded (EditJobResponseHandler
 * action 0, which then loads the categories and cities), edited and saved (action 3).
 */
public class EditJobActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * The chosen entry's text is sent as job_type as it stands, so these strings are the stored
     * values; the shift options below work the same way.
     */
    public static final String[] typeOptions = {"Full Time", "Part Time", "Contract", "Internship", "Freelance"};
    public static final String[] shiftOptions = {"Day", "Night", "Rotational", "Flexible"};

    public String jobId;
    public Job job;
    /**
     * cityId and categoryId are the fallbacks sent when a spinner position does not match an entry
     * in cities or categories.
     */
    public int cityId;
    public int categoryId;
    public String selectedType;
    public String selectedShift;
    public EditText titleField;
    public EditText designationField;
    public EditText vacancyField;
    public EditText descriptionField;
    public EditText skillsField;
    public EditText qualificationField;
    public EditText salaryField;
    public EditText experienceField;
    public EditText createdAtField;
    public Spinner typeSpinner;
    public Spinner shiftSpinner;
    public Spinner categorySpinner;
    public Spinner citySpinner;
    /**
     * categoryNames and categories, and cityNames and cities, are paired by index: addJobParams
     * looks up a spinner position in categories and cities, so the spinners must list entries in
     * the same order.
     */
    public final ArrayList<String> categoryNames = new ArrayList<>();
    public final ArrayList<CategoryItem> categories = new ArrayList<>();
    public final ArrayList<String> cityNames = new ArrayList<>();
    public final ArrayList<City> cities = new ArrayList<>();
    public View loadingView;
    public View contentView;
    public ProgressBar progressBar;
    public Button submitButton;
    public ProgressDialog progressDialog;
    public MyApplication app;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_job);
        app = MyApplication.getInstance();
        setSupportActionBar(findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Created in onCreate before any request, even offline, so onStop can always dismiss it.
        progressDialog = new ProgressDialog(this);
        loadingView = findViewById(R.id.progressBar1);
        contentView = findViewById(R.id.scrollView);
        progressBar = findViewById(R.id.progressBar);
        submitButton = findViewById(R.id.btn_submit);
        titleField = findViewById(R.id.edt_job_title);
        designationField = findViewById(R.id.edt_job_designation);
        vacancyField = findViewById(R.id.edt_job_vacancy);
        descriptionField = findViewById(R.id.edt_job_description);
        skillsField = findViewById(R.id.edt_job_skills);
        qualificationField = findViewById(R.id.edt_job_qualification);
        salaryField = findViewById(R.id.edt_job_salary);
        experienceField = findViewById(R.id.edt_job_experience);
        createdAtField = findViewById(R.id.edt_job_date);
        typeSpinner = findViewById(R.id.sp_job_type);
        shiftSpinner = findViewById(R.id.sp_job_shift);
        categorySpinner = findViewById(R.id.sp_job_category);
        citySpinner = findViewById(R.id.sp_job_city);
        progressBar.setVisibility(View.GONE);
        submitButton.setOnClickListener(this);
        // AddJobActivity overrides load and save, so there this id goes unused.
        jobId = getIntent().getStringExtra("job_id");
        if (NetworkUtils.isConnected(this)) {
            load();
        } else {
            // Offline, neither the job nor the lists load, so the form stays as laid out.
            Toast.makeText(this, getString(R.string.conne_msg1), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Loads the job; its handler then loads the categories and cities.
     */
    public void load() {
        HttpRequest request = HttpRequest.create(AppConstants.jobDetailUrl + jobId);
        request.method = "GET";
        request.timeout = 120000;
        // Action 0 of EditJobRequestCallback follows the load, action 1 the save.
        request.dispatcher = new EditJobRequestCallback(this, 0);
        request.responseHandler = new EditJobResponseHandler(this, 0);
        request.execute();
    }

    @Override
    public void onClick(View view) {
        // Only the title is required before sending; the other fields may be blank.
        if (titleField.getText().toString().trim().isEmpty()) {
            titleField.setError(getString(R.string.required_field));
            return;
        }
        if (!NetworkUtils.isConnected(this)) {
            Toast.makeText(this, getString(R.string.conne_msg1), Toast.LENGTH_SHORT).show();
            return;
        }
        save();
    }

    /**
     * Posts the edited job; the reply goes to EditJobResponseHandler's save branch.
     */
    public void save() {
        HttpRequest request = HttpRequest.create(AppConstants.editJobUrl + jobId);
        request.method = "POST";
        request.timeout = 120000;
        addJobParams(request);
        request.dispatcher = new EditJobRequestCallback(this, 1);
        request.responseHandler = new EditJobResponseHandler(this, 3);
        request.execute();
    }

    /**
     * The form's values as the job fields the server stores; category and city are the ids at the
     * spinners' positions.
     */
    public final void addJobParams(HttpRequest request) {
        request.addParam("user_id", app.getUserIdString());
        // The company comes from AppConstants.companyId, not from the loaded job.
        request.addParam("job_outline_id", String.valueOf(AppConstants.companyId));
        request.addParam("job_title", titleField.getText().toString());
        request.addParam("job_designation", designationField.getText().toString());
        request.addParam("job_vacancy", vacancyField.getText().toString());
        request.addParam("job_description", descriptionField.getText().toString());
        request.addParam("job_skills", skillsField.getText().toString());
        request.addParam("job_qualification", qualificationField.getText().toString());
        request.addParam("job_salary", salaryField.getText().toString());
        request.addParam("job_experience", experienceField.getText().toString());
        // String.valueOf turns a spinner with no selection into the text "null".
        request.addParam("job_type", String.valueOf(typeSpinner.getSelectedItem()));
        request.addParam("job_shift", String.valueOf(shiftSpinner.getSelectedItem()));
        int category = categorySpinner.getSelectedItemPosition();
        // For example, position 2 with five categories sends categories.get(2).id, while position
        // -1 (no selection) or any position with an empty list sends categoryId.
        request.addParam("job_cate_id", String.valueOf(category >= 0 && category < categories.size() ? categories.get(category).id : categoryId));
        int city = citySpinner.getSelectedItemPosition();
        // The city id follows the same rule, falling back to cityId.
        request.addParam("job_city_id", String.valueOf(city >= 0 && city < cities.size() ? cities.get(city).cityId : cityId));
    }

    @Override
    public void onStop() {
        super.onStop();
        // Dismissing when the screen stops keeps a showing dialog from outliving the visible
        // screen; dismissing one that is not shown does nothing.
        progressDialog.dismiss();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != android.R.id.home) {
            // Only the up arrow is handled, as a back press.
            return super.onOptionsItemSelected(item);
        }
        onBackPressed();
        return true;
    }
}
