/*
 * Collects an email for a forgotten password. The submit button goes through a ViewClickListener,
 * and a FormValidator is set up with this activity as its listener, so validation results reach
 * onValidationError or submitForm. submitForm appends the email to the forgot-password URL and
 * hands it to a ForgotPasswordTask.
 */
package com.eltera.findjobs;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import annotations.Email;
import annotations.Required;

import network.NetworkUtils;

import androidx.appcompat.app.AppCompatActivity;
import compat.ViewClickListener;

import common.AppConstants;

import formerror.ValidationError;

import ui.ForgotPasswordTask;

import validation.ValidationListener;

import validator.FormValidator;

public class ForgotPasswordActivity extends AppCompatActivity implements ValidationListener {
    @Required(order = 1, message = "Please enter your email")
    @Email(order = 2, message = "Please enter a valid email")
    public EditText emailInput;
    /**
     * Read from the field in submitForm, even when the request is not sent.
     */
    public String emailValue;
    public FormValidator helper;

    @Override
    public final void onValidationError(View view, ValidationError error) {
        // An EditText takes focus and shows the message inline. Any other view gets only a toast.
        String message = (String) error.message;
        if (view instanceof EditText) {
            view.requestFocus();
            ((EditText) view).setError(message);
            return;
        }
        Toast.makeText(this, "Record Not Saved", Toast.LENGTH_SHORT).show();
    }

    /**
     * The email is appended to the URL encoded as a query value. Nothing is sent when there is no
     * connectivity.
     */
    @Override
    public final void submitForm() {
        this.emailValue = this.emailInput.getText().toString();
        if (NetworkUtils.isConnected(this)) {
            new ForgotPasswordTask(this).execute(new String[]{AppConstants.forgotPasswordUrl + Uri.encode(this.emailValue)});
            return;
        }
        Toast.makeText(this, getString(R.string.conne_msg1), Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_forgotpassword);
        this.emailInput = findViewById(R.id.edt_email);
        // The click listener is built with 14 and this activity.
        findViewById(R.id.button_submit).setOnClickListener(new ViewClickListener(14, this));
        (this.helper = new FormValidator(this)).listener = this;
    }
}
