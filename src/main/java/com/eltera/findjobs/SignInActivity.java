/*
 * Runs the sign-in screen. Its four click targets share one listener class that is told apart by
 * an index. submitForm reads the email and password and, when the device is online, starts a
 * LoginTask with the login URL and both values. skipToMain logs an analytics event and goes to
 * MainActivity without signing in. Validation failures arrive through onValidationError from the
 * FormValidator created in onCreate. The progress dialog is dismissed whenever the activity stops.
 */
package com.eltera.findjobs;

import validator.FormValidator;

import android.app.ProgressDialog;

import annotations.Email;
import annotations.Password;
import annotations.Required;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import common.AnalyticsParams;
import network.NetworkUtils;
import com.google.firebase.analytics.FirebaseAnalytics;

import common.AppConstants;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import androidx.appcompat.app.AppCompatActivity;

import validation.ValidationListener;

import formerror.ValidationError;

import listeners.LoginTask;
import app.jobs.listeners.SignInClickListener;

public class SignInActivity extends AppCompatActivity implements ValidationListener {

    /**
     * The email field is checked first for presence and then for format; the password rule
     * follows, with order 3.
     */
    @Required(order = 1, message = "Please enter your email")
    @Email(order = 2, message = "Please enter a valid email")
    public EditText emailField;
    @Password(order = 3, message = "Please enter your password")
    public EditText passwordField;
    public Button loginButton, skipButton;
    public TextView forgotText, signUpText;
    public ProgressDialog progressDialog;
    public String password, email;
    public static final int DEFAULT_FLAG = 0;
    public FormValidator helper;
    public MyApplication app;
    public FirebaseAnalytics analytics;
    /**
     * Interstitial ad reference; the only thing this class does with it is clear it in onDestroy.
     */
    public InterstitialAd session;
    public String savedUserId, savedToken, savedType, savedPassword, savedEmail;
    public String lastEmail, lastPassword;

    /**
     * Logs the skip as a latest jobs screen event before opening the main screen, then finishes so
     * Back does not return to sign-in.
     */
    public void skipToMain() {
        Intent intent = new Intent(SignInActivity.this, MainActivity.class);
        Bundle params = AnalyticsParams.forItem("skip", "Skip Button");
        this.analytics.logEvent("latest_jobs_screen_event", params);
        // If MainActivity is already in the task, the activities above it are removed instead of
        // stacking a new copy on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }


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
        // The values are stored in the fields before the connectivity check, so they are updated
        // even when offline.
        email = emailField.getText().toString();
        password = passwordField.getText().toString();
        if (!NetworkUtils.isConnected(this)) {
            Toast.makeText(this, getString(R.string.conne_msg1), Toast.LENGTH_LONG).show();
        } else {
            // The task takes its arguments in the order URL, email, password.
            new LoginTask(this).execute(new String[]{AppConstants.loginUrl, email, password});
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        analytics = FirebaseAnalytics.getInstance(this);
        progressDialog = new ProgressDialog(this);
        app = MyApplication.getInstance();
        emailField = findViewById(R.id.edt_email);
        passwordField = findViewById(R.id.edt_password);
        loginButton = findViewById(R.id.button_log_in);
        skipButton = findViewById(R.id.button_skip);
        forgotText = findViewById(R.id.text_forgot);
        signUpText = findViewById(R.id.text_sign_up);
        // The listener index picks the action for each view: 0 log in, 1 sign up, 2 skip and 3
        // forgot password.
        loginButton.setOnClickListener(new SignInClickListener(this, 0));
        signUpText.setOnClickListener(new SignInClickListener(this, 1));
        skipButton.setOnClickListener(new SignInClickListener(this, 2));
        forgotText.setOnClickListener(new SignInClickListener(this, 3));
        helper = new FormValidator(this);
        helper.listener = this;
    }


    public void onDestroy() {
        super.onDestroy();
        if (session != null) {
            session = null;
        }
    }


    public void onStop() {
        // The dialog is dismissed here so it is not left showing when the screen is no longer
        // visible.
        progressDialog.dismiss();
        super.onStop();
    }
}
