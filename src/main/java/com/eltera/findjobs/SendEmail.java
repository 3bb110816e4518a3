package com.eltera.findjobs;

import a4.m_2;

import android.app.ProgressDialog;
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

import c0.e_2;

import callbacks.RequestSuccessListener;

import com.google.android.gms.internal.ads.tn0;
import com.google.android.gms.internal.measurement.u5_2;

import common.AppConstants;

import dialogs.ForceCloseClickListener;

import androidx.appcompat.app.AppCompatActivity;

import j9.k_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import l0.g_2;

import app.jobs.listeners.SendEmailClickListener;

import listing.RequestErrorListener;

import s1.p_2;

import tc.a_2;
import tc.b_2;

public class SendEmail extends AppCompatActivity implements k_2 {
    public MyApplication app;
    public ProgressDialog progressDialog;
    public EditText fromEmailEdit;
    public EditText subjectEdit;
    public EditText bodyEdit;
    public TextView toEmailText;
    public TextView isResumeText;
    public Button sendButton;
    public String jobId, fromEmail, toEmail, subject, body;
    public m_2 helper;
    public Boolean hasResume;
    public static final int DEFAULT_FLAG = 0;
    public final ArrayList deniedPermissions = new ArrayList();
    public final ArrayList requiredPermissions = new ArrayList();
    public ArrayList missingPermissions;

    public void h(View v, g_2 failureRule) {
        String message = (String) failureRule.t_3;
        if (v instanceof EditText) {
            v.requestFocus();
            ((EditText) v).setError(message);
        } else {
            Toast.makeText(this, "Record Not Saved", Toast.LENGTH_SHORT).show();
        }
    }

    public void o() {
        if (!u5_2.y(this)) {
            Toast.makeText(this, getString(R.string.conne_msg1), Toast.LENGTH_LONG).show();
        } else {
            fromEmail = fromEmailEdit.getText().toString();
            subject = subjectEdit.getText().toString();
            body = bodyEdit.getText().toString();
            toEmail = toEmailText.getText().toString();
            p_2 httpRequest = p_2.h(AppConstants.sendEmailUrl + app.getUserId());
            httpRequest.a = "POST".toUpperCase();
            httpRequest.b = 120000;
            httpRequest.l = new b5.k_2(2, 15);
            httpRequest.g("job_id", jobId);
            httpRequest.g("app_name", getString(R.string.app_name));
            httpRequest.g("from_email", fromEmail);
            httpRequest.g("to_email", toEmail);
            httpRequest.g("subject", subject);
            httpRequest.g("body", body);
            httpRequest.g("from_name", app.getUserName());
            if (hasResume.booleanValue()) {
                ArrayList params = (b_2) httpRequest.d;
                params.add(new a_2("user_has_resume", String.valueOf(hasResume.booleanValue())));
            }
            httpRequest.j = new RequestSuccessListener(19, this);
            httpRequest.g = new RequestErrorListener(2, this);
            httpRequest.i();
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
            if (Build.VERSION.SDK_INT > 22 && Build.VERSION.SDK_INT >= 23) {
                if (checkSelfPermission((String) resultName) != 0) {
                    result = false;
                }
            }
            if (!result) {
                resultNames.add(resultName);
            }
        }
        missingPermissions = resultNames;
        if (Build.VERSION.SDK_INT >= 23 && missingPermissions.size() > 0) {
            e_2.d(this, (String[]) missingPermissions.toArray(new String[missingPermissions.size()]), 101);
        }
        app = MyApplication.getInstance();
        progressDialog = new ProgressDialog(this);
        fromEmailEdit = findViewById(R.id.edit_from_email);
        fromEmailEdit.setKeyListener(null);
        subjectEdit = findViewById(R.id.edit_subject);
        bodyEdit = findViewById(R.id.edit_body);
        toEmailText = findViewById(R.id.to_email);
        isResumeText = findViewById(R.id.IsResume);
        sendButton = findViewById(R.id.button_send_email);
        Bundle extras = getIntent().getExtras();
        jobId = extras.getString("job_id");
        String toEmail = extras.getString("to_email");
        String subject = extras.getString("subject");
        Log.e("SendEmail", "Resume: " + AppConstants.resumeFile);
        StringBuilder base = new StringBuilder();
        base.append(getResources().getString(R.string.email_content));
        StringBuilder htmlBody = new StringBuilder();
        htmlBody.append("" + base);
        htmlBody.append("<br><br><b>Post Free Job:</b><br>");
        htmlBody.append("<p>https://play.google.com/store/apps/details?id=");
        htmlBody.append(SendEmail.this.getPackageName());
        htmlBody.append("</p>");
        toEmailText.setText(toEmail);
        fromEmailEdit.setText(app.getUserEmail());
        subjectEdit.setText(subject);
        bodyEdit.setText(Html.fromHtml(htmlBody.toString()));
        if (!AppConstants.resumeFile.isEmpty()) {
            hasResume = true;
            isResumeText.setText("you have already attached the CV");
        } else {
            hasResume = false;
            SpannableString content = new SpannableString("Please attach your Resume/CV");
            content.setSpan(new UnderlineSpan(), 0, 28, 0);
            isResumeText.setText(content);
            isResumeText.setOnClickListener(new SendEmailClickListener(this, 0));
        }
        sendButton.setOnClickListener(new SendEmailClickListener(this, 1));
        helper = new m_2(this);
        helper.f = this;
    }

    public void onDestroy() {
        Log.d("SendEmail", "onDestroy call:--");
        try {
            File root = getExternalFilesDir("resume");
            if (root.isDirectory() || root.canRead()) {
                g7.g_2.f(root);
            }
        } catch (Exception e) {
            Log.e("SendEmail", "Error: " + e.getMessage());
        }
        super.onDestroy();
    }

    public void onRequestPermissionsResult(int requestCode, String[] strArr, int[] iArr) {
        if (requestCode == 101) {
            Iterator it = missingPermissions.iterator();
            while (it.hasNext()) {
                Object permission = it.next();
                boolean result = true;
                if (Build.VERSION.SDK_INT > 22 && Build.VERSION.SDK_INT >= 23) {
                    if (checkSelfPermission((String) permission) != 0) {
                        result = false;
                    }
                }
                if (!result) {
                    deniedPermissions.add(permission);
                }
            }
            if (deniedPermissions.size() > 0 && Build.VERSION.SDK_INT >= 23 && shouldShowRequestPermissionRationale((String) deniedPermissions.get(0))) {
                ForceCloseClickListener listener = new ForceCloseClickListener(5, this);
                tn0 builder = new tn0(this);
                builder.p("These permissions are mandatory for the application. Please allow access.");
                ((g.k_2) builder.v).h = "OK";
                ((g.k_2) builder.v).i = listener;
                ((g.k_2) builder.v).j = "Cancel";
                ((g.k_2) builder.v).k = null;
                builder.l().show();
            }
        }
    }
}
