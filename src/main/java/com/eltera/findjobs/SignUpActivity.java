/*
 * Runs the registration screen. onCreate fetches the country list with a GET request when the
 * device is online, passing the reply to SignUpResponseHandler in mode 0. submitForm posts the
 * user type, country id, name, email and password to the register endpoint and handles the reply
 * with the same handler class in mode 1. Click listeners share one class told apart by index, and
 * validation failures come back through onValidationError.
 */
package com.eltera.findjobs;

import validator.FormValidator;

import in.galaxyofandroid.spinerdialog.SpinnerDialog;

import annotations.Email;
import annotations.Password;
import annotations.Required;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import callbacks.RequestProgressDialog;

import network.NetworkUtils;
import com.google.firebase.analytics.FirebaseAnalytics;

import common.AppConstants;

import androidx.appcompat.app.AppCompatActivity;

import validation.ValidationListener;

import java.util.ArrayList;

import formerror.ValidationError;

import app.jobs.listeners.SignUpClickListener;
import app.jobs.listeners.SignUpResponseHandler;

import network.HttpRequest;

import retry.RetryPolicy;

import app.support.TaskDispatcher;

public class SignUpActivity extends AppCompatActivity implements ValidationListener {
    /**
     * The rule order values run 1 to 4 across the name, email and password fields.
     */
    @Required(order = 1, message = "Please enter your name")
    public EditText nameField;
    @Required(order = 2, message = "Please enter your email")
    @Email(order = 3, message = "Please enter a valid email")
    public EditText emailField;
    @Password(order = 4, message = "Please enter a password")
    public EditText passwordField;
    public TextView countryNameText;
    public RadioButton providerRadio;
    /**
     * Both lists are created empty in onCreate, before the country list request is sent.
     */
    public ArrayList cities, countries;
    public LinearLayout cityLayout;
    public Button signUpButton;
    public TextView signInText;
    public String countryId,  name, email, password;
    public ProgressDialog progressDialog;
    public FirebaseAnalytics analytics;
    public SpinnerDialog dataHolder;
    public FormValidator helper;



    /**
     * An EditText gets focus and an inline error with the rule's message; any other view only gets
     * a generic toast.
     */
    public void onValidationError(View v, ValidationError failureRule) {
        String message = (String) failureRule.message;
        if (v instanceof EditText) {
            v.requestFocus();
            ((EditText) v).setError(message);
        } else {
            Toast.makeText(this, "Record Not Saved", Toast.LENGTH_SHORT).show();
        }
    }


    public void submitForm() {

        if (!NetworkUtils.isConnected(this)) {
            Toast.makeText(this, getString(R.string.conne_msg1), Toast.LENGTH_LONG).show();
        } else {
            String type;
            name = nameField.getText().toString();
            email = emailField.getText().toString();
            password = passwordField.getText().toString();
            // The type is "2" only when the provider button is checked; otherwise, including when
            // neither button is checked, it is "1".
            if (providerRadio.isChecked()) {
                type = "2";
            } else {
                type = "1";
            }

            HttpRequest httpRequest = HttpRequest.create(AppConstants.registerUrl);
            httpRequest.method = "POST".toUpperCase();
            httpRequest.timeout = 120000;
            httpRequest.retryPolicy = new RetryPolicy(2, 15);

            httpRequest.addParam("user_type", type);
            // countryId is not assigned anywhere in this class; it is sent with whatever value it
            // holds at submit time.
            httpRequest.addParam("user_coun_id", countryId);
            httpRequest.addParam("user_name", name);
            httpRequest.addParam("user_email", email);
            httpRequest.addParam("user_password", password);
            httpRequest.dispatcher = new RequestProgressDialog(20, this);
            httpRequest.responseHandler = new SignUpResponseHandler(this, 1);
            httpRequest.execute();
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        this.analytics = FirebaseAnalytics.getInstance(this);

        MyApplication.getInstance();
        countries = new ArrayList();
        cities = new ArrayList();
        progressDialog = new ProgressDialog(this);
        nameField = findViewById(R.id.edt_name);
        emailField = findViewById(R.id.edt_email);
        passwordField = findViewById(R.id.edt_password);
        countryNameText = findViewById(R.id.txt_country_name);
        cityLayout = findViewById(R.id.linearLayout_changeCity);
        signUpButton = findViewById(R.id.button_sign_up);
        signInText = findViewById(R.id.text_sign_in);
        providerRadio = findViewById(R.id.rbJobProvider);
        RadioButton rbJobSeeker = findViewById(R.id.rbJobSeeker);
        // Offline, the country list is not fetched, but the buttons are still wired, and
        // submitForm checks the connection again before posting.
        if (!NetworkUtils.isConnected(this)) {
            Toast.makeText(this, getString(R.string.conne_msg1), Toast.LENGTH_SHORT).show();
        } else {
            HttpRequest httpRequest = HttpRequest.create(AppConstants.countryListUrl);
            httpRequest.method = "GET".toUpperCase();
            httpRequest.timeout = 120000;
            // The GET uses a TaskDispatcher rather than the progress dialog dispatcher used by
            // submitForm.
            httpRequest.dispatcher = new TaskDispatcher(27, this);
            httpRequest.responseHandler = new SignUpResponseHandler(this, 0);
            httpRequest.execute();
        }
        // Listener indexes: 0 for sign up, 1 for going to sign in, and 2 for the city or country
        // row.
        signUpButton.setOnClickListener(new SignUpClickListener(this, 0));
        signInText.setOnClickListener(new SignUpClickListener(this, 1));
        cityLayout.setOnClickListener(new SignUpClickListener(this, 2));
        helper = new FormValidator(this);
        helper.listener = this;
    }
}
