/*
 * Lets a job provider create a company. onClick checks that a name was given and the device is
 * online, then posts the six form fields with the user id in the URL. A TaskDispatcher follows the
 * request's progress. The inline ApiCallback shows the server's message and, on an "ok" status,
 * records the new company id in the application. It also saves a flag in shared preferences and
 * opens the provider main screen in place of this one.
 */
package com.eltera.findjobs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import network.NetworkUtils;

import app.support.TaskDispatcher;
import common.AppConstants;
import network.ApiCallback;
import network.HttpRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The provider's company form, posted to the server; the new company's id becomes the provider's
 * company and the provider main screen opens.
 */
public class AddCompanyActivity extends AppCompatActivity implements View.OnClickListener {

    public EditText nameField;
    public EditText emailField;
    public EditText phoneField;
    public EditText websiteField;
    public EditText addressField;
    public EditText descriptionField;
    public Button submitButton;
    public ProgressBar progressBar;
    /**
     * The application singleton, holding the user id used in the URL and receiving the company id
     * on success.
     */
    public MyApplication app;

    /**
     * While posting, the progress bar stands in place of the submit button.
     */
    public static void setProgressVisible(AddCompanyActivity activity, boolean visible) {
        activity.progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        activity.submitButton.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_company);
        app = MyApplication.getInstance();
        setSupportActionBar(findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        nameField = findViewById(R.id.edt_company_name);
        emailField = findViewById(R.id.edt_company_email);
        phoneField = findViewById(R.id.edt_company_phone);
        websiteField = findViewById(R.id.edt_company_website);
        addressField = findViewById(R.id.edt_company_address);
        descriptionField = findViewById(R.id.edt_company_description);
        submitButton = findViewById(R.id.btn_submit);
        progressBar = findViewById(R.id.progressBar);
        // The bar starts hidden, so only the submit button shows until a post begins.
        progressBar.setVisibility(View.GONE);
        submitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the name is required; the other fields are sent even when empty, so a blank email
        // is posted as an empty outl_email.
        if (nameField.getText().toString().trim().isEmpty()) {
            nameField.setError(getString(R.string.required_field));
            return;
        }
        if (!NetworkUtils.isConnected(this)) {
            Toast.makeText(this, getString(R.string.conne_msg1), Toast.LENGTH_SHORT).show();
            return;
        }
        HttpRequest request = HttpRequest.create(AppConstants.addCompanyUrl + app.getUserIdString());
        request.method = "POST";
        request.timeout = 120000;
        request.addParam("outl_name", nameField.getText().toString());
        request.addParam("outl_email", emailField.getText().toString());
        request.addParam("outl_phone", phoneField.getText().toString());
        request.addParam("outl_website", websiteField.getText().toString());
        request.addParam("outl_address", addressField.getText().toString());
        request.addParam("outl_description", descriptionField.getText().toString());
        // TaskDispatcher kind 20 gets this screen as its target for the request's progress
        // callbacks.
        request.dispatcher = new TaskDispatcher(20, this);
        request.responseHandler = new ApiCallback() {
            // The start and finish hooks do nothing here; all the work is in onSuccess.
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(JSONObject result) throws JSONException {
                JSONObject response = result.getJSONObject("JOBS_APP");
                Log.e("AddCompany", "RESPONSE: " + response);
                AppConstants.message = response.has("message") ? response.getString("message") : "";
                // The toast comes before the status test, so a refused company shows the server's
                // reason too.
                Toast.makeText(AddCompanyActivity.this, AppConstants.message, Toast.LENGTH_LONG).show();
                // Unlike message, status and data are read without has-checks, so a reply lacking
                // them throws JSONException and nothing after runs.
                if (response.getString("status").equals("ok")) {
                    JSONArray data = response.getJSONArray("data");
                    // Only the first data object is read; its outl_id becomes the provider's
                    // company id.
                    app.setCompanyId(data.getJSONObject(0).getInt("outl_id"));
                    // The company name is taken from the form, not from the reply.
                    AppConstants.companyName = nameField.getText().toString();
                    app.getSharedPreferences(app.prefsName, Context.MODE_PRIVATE).edit().putString("user_has_outline", "1").apply();
                    Intent intent = new Intent(getApplicationContext(), JobProviderMainActivity.class);
                    // CLEAR_TOP brings an existing JobProviderMainActivity in the task to the
                    // front with the screens above it removed; finish then drops this form so back
                    // does not return to it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onFinish() {
            }
        };
        request.execute();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        onBackPressed();
        return true;
    }
}
