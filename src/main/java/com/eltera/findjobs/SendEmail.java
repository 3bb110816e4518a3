/*
 * Shows a form for emailing about a job and submits it as a POST to the send email endpoint.
 * onCreate first checks the storage permissions and asks for any that are missing. It then fills
 * the fields from the intent extras and the signed-in user, and builds a default HTML message
 * body. It records whether a resume is attached and sets up the click listeners and a
 * FormValidator that reports failures back through onValidationError. submitForm reads the current
 * field values into the string fields and sends them with a retry policy and a progress dialog
 * callback. onDestroy deletes the app's external "resume" directory.
 */
package com.eltera.findjobs;

import validator.FormValidator;

import android.app.ProgressDialog;

import annotations.Email;
import annotations.Required;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import callbacks.RequestProgressDialog;

import androidx.appcompat.app.AlertDialog;
import network.NetworkUtils;

import common.AppConstants;

import dialog.ForceCloseClickListener;

import files.FileNameUtils;

import androidx.appcompat.app.AppCompatActivity;

import validation.ValidationListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import formerror.ValidationError;

import app.jobs.listeners.SendEmailClickListener;

import listing.FormReplyHandler;

import network.HttpRequest;

import retry.RetryPolicy;


public class SendEmail extends AppCompatActivity implements ValidationListener {
    public MyApplication app;
    public ProgressDialog progressDialog;
    /**
     * The rule order values run 1 to 4 across the three fields; the email field is checked for
     * presence first and then for format.
     */
    @Required(order = 1, message = "Please enter your email")
    @Email(order = 2, message = "Please enter a valid email")
    public EditText fromEmailEdit;
    @Required(order = 3, message = "Please enter a subject")
    public EditText subjectEdit;
    @Required(order = 4, message = "Please write a message")
    public EditText bodyEdit;
    public TextView toEmailText;
    public TextView isResumeText;
    public Button sendButton;
    public String jobId, fromEmail, toEmail, subject, body;
    public FormValidator helper;
    /**
     * Boxed and assigned only in onCreate, so submitForm, which unboxes it, must not run before
     * onCreate.
     */
    public Boolean hasResume;
    public static final int DEFAULT_FLAG = 0;
    /**
     * requiredPermissions holds the permissions to check, missingPermissions those not granted at
     * startup, and deniedPermissions those still missing after the user answers the request.
     */
    public final ArrayList deniedPermissions = new ArrayList();
    public final ArrayList requiredPermissions = new ArrayList();
    public ArrayList missingPermissions;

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
            fromEmail = fromEmailEdit.getText().toString();
            subject = subjectEdit.getText().toString();
            body = bodyEdit.getText().toString();
            toEmail = toEmailText.getText().toString();
            // The endpoint is the base send email URL with the user id string appended.
            HttpRequest httpRequest = HttpRequest.create(AppConstants.sendEmailUrl + app.getUserIdString());
            httpRequest.method = "POST".toUpperCase();
            httpRequest.timeout = 120000;
            httpRequest.retryPolicy = new RetryPolicy(2, 15);
            httpRequest.addParam("job_id", jobId);
            httpRequest.addParam("app_name", getString(R.string.app_name));
            httpRequest.addParam("from_email", fromEmail);
            httpRequest.addParam("to_email", toEmail);
            httpRequest.addParam("subject", subject);
            httpRequest.addParam("body", body);
            httpRequest.addParam("from_name", app.getUserName());
            // The resume parameter is added only when a resume exists, and then its value is
            // "true"; without a resume the parameter is left out, not sent as "false".
            if (hasResume.booleanValue()) {
                httpRequest.params.add(new HttpRequest.Param("user_has_resume", String.valueOf(hasResume.booleanValue())));
            }
            // The dispatcher and the response handler both receive this activity to show progress
            // and handle the reply.
            httpRequest.dispatcher = new RequestProgressDialog(19, this);
            httpRequest.responseHandler = new FormReplyHandler(2, this);
            httpRequest.execute();
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_email);
        requiredPermissions.add("android.permission.READ_EXTERNAL_STORAGE");
        requiredPermissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
        ArrayList resultNames = new ArrayList();
        Iterator i = requiredPermissions.iterator();
        while (i.hasNext()) {
            Object resultName = i.next();
            boolean result = true;
            // Both checks together mean API 23 or higher; below that, every permission counts as
            // granted, because runtime permissions start at that level.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (checkSelfPermission((String) resultName) != PackageManager.PERMISSION_GRANTED) {
                    result = false;
                }
            }
            if (!result) {
                resultNames.add(resultName);
            }
        }
        missingPermissions = resultNames;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && missingPermissions.size() > 0) {
            // 101 is the request code that onRequestPermissionsResult matches on.
            ActivityCompat.requestPermissions(this, (String[]) missingPermissions.toArray(new String[missingPermissions.size()]), 101);
        }
        app = MyApplication.getInstance();
        progressDialog = new ProgressDialog(this);
        fromEmailEdit = findViewById(R.id.edit_from_email);
        // Removing the key listener stops typing in this field, so the sender stays the prefilled
        // account email.
        fromEmailEdit.setKeyListener(null);
        subjectEdit = findViewById(R.id.edit_subject);
        bodyEdit = findViewById(R.id.edit_body);
        toEmailText = findViewById(R.id.to_email);
        isResumeText = findViewById(R.id.IsResume);
        sendButton = findViewById(R.id.button_send_email);
        Bundle extras = getIntent().getExtras();
        // getExtras is used without a null check, so this screen must be started with extras that
        // include job_id, to_email and subject.
        jobId = extras.getString("job_id");
        // These locals hide the fields of the same names; the fields are set only in submitForm,
        // from the views.
        String toEmail = extras.getString("to_email");
        String subject = extras.getString("subject");
        Log.e("SendEmail", "Resume: " + AppConstants.resumeFile);
        StringBuilder base = new StringBuilder();
        base.append(getResources().getString(R.string.email_content));
        StringBuilder htmlBody = new StringBuilder();
        // The body is the email_content resource, followed by a bold "Post Free Job" heading and a
        // store link built from this app's package name.
        htmlBody.append("" + base);
        htmlBody.append("<br><br><b>Post Free Job:</b><br>");
        htmlBody.append("<p>https://play.google.com/store/apps/details?id=");
        htmlBody.append(SendEmail.this.getPackageName());
        htmlBody.append("</p>");
        toEmailText.setText(toEmail);
        fromEmailEdit.setText(app.getEmail());
        subjectEdit.setText(subject);
        // Html.fromHtml turns the markup into styled text, so the editor shows line breaks and
        // bold text rather than tags.
        bodyEdit.setText(Html.fromHtml(htmlBody.toString()));
        // A non-empty resume path means a CV is attached; a null path would throw here.
        if (!AppConstants.resumeFile.isEmpty()) {
            hasResume = true;
            isResumeText.setText("you have already attached the CV");
        } else {
            hasResume = false;
            SpannableString content = new SpannableString("Please attach your Resume/CV");
            // The span runs from 0 to 28, which is exactly the length of "Please attach your
            // Resume/CV", so the whole prompt is underlined.
            content.setSpan(new UnderlineSpan(), 0, 28, 0);
            isResumeText.setText(content);
            // The prompt is clickable only when no resume exists, using listener mode 0; the send
            // button uses mode 1.
            isResumeText.setOnClickListener(new SendEmailClickListener(this, 0));
        }
        sendButton.setOnClickListener(new SendEmailClickListener(this, 1));
        helper = new FormValidator(this);
        helper.listener = this;
    }

    public void onDestroy() {
        Log.d("SendEmail", "onDestroy call:--");
        try {
            // getExternalFilesDir can return null, and the resulting exception is caught and only
            // logged, so the activity still completes destruction.
            File root = getExternalFilesDir("resume");
            if (root.isDirectory() || root.canRead()) {
                FileNameUtils.deleteDirectory(root);
            }
        } catch (Exception e) {
            Log.e("SendEmail", "Error: " + e.getMessage());
        }
        super.onDestroy();
    }

    /**
     * Each permission that was missing at startup is checked again, and any that are still not
     * granted are appended to deniedPermissions.
     */
    public void onRequestPermissionsResult(int requestCode, String[] strArr, int[] iArr) {
        if (requestCode == 101) {
            Iterator it = missingPermissions.iterator();
            while (it.hasNext()) {
                Object permission = it.next();
                boolean result = true;
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkSelfPermission((String) permission) != PackageManager.PERMISSION_GRANTED) {
                        result = false;
                    }
                }
                if (!result) {
                    deniedPermissions.add(permission);
                }
            }
            // Only the first denied permission decides whether the rationale dialog appears, and
            // it appears only when the system says a rationale should be shown; Cancel just closes
            // the dialog.
            if (deniedPermissions.size() > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && shouldShowRequestPermissionRationale((String) deniedPermissions.get(0))) {
                ForceCloseClickListener listener = new ForceCloseClickListener(5, this);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("These permissions are mandatory for the application. Please allow access.");
                builder.setPositiveButton("OK", listener);
                builder.setNegativeButton("Cancel", null);
                builder.create().show();
            }
        }
    }
}
