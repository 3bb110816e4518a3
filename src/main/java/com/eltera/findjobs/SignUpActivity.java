package com.eltera.findjobs;

import a4.m_2;

import ae.c_2;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import callbacks.RequestSuccessListener;

import com.google.android.gms.internal.measurement.u5_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import common.AppConstants;

import androidx.appcompat.app.AppCompatActivity;

import j9.k_2;

import java.util.ArrayList;

import l0.g_2;

import app.jobs.listeners.SignUpClickListener;
import app.jobs.listeners.SignUpResponseHandler;

import s1.p_2;

import app.support.TaskDispatcher;

public class SignUpActivity extends AppCompatActivity implements k_2 {
    public EditText nameField;
    public EditText emailField;
    public EditText passwordField;
    public TextView countryNameText;
    public RadioButton providerRadio;
    public ArrayList cities, countries;
    public LinearLayout cityLayout;
    public Button signUpButton;
    public TextView signInText;
    public String countryId,  name, email, password;
    public ProgressDialog progressDialog;
    public FirebaseAnalytics analytics;
    public c_2 dataHolder;
    public m_2 helper;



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
            String type;
            name = nameField.getText().toString();
            email = emailField.getText().toString();
            password = passwordField.getText().toString();
            if (providerRadio.isChecked()) {
                type = "2";
            } else {
                type = "1";
            }

            p_2 httpRequest =  p_2.h(AppConstants.registerUrl);
            httpRequest.a = "POST".toUpperCase();
            httpRequest.b = 120000;
            httpRequest.l = new b5.k_2(2, 15);

            httpRequest.g("user_type", type);
            httpRequest.g("user_coun_id", countryId);
            httpRequest.g("user_name", name);
            httpRequest.g("user_email", email);
            httpRequest.g("user_password", password);
            httpRequest.j = new RequestSuccessListener(20, this);
            httpRequest.g = new SignUpResponseHandler(this, 1);
            httpRequest.i();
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
        if (!u5_2.y(this)) {
            Toast.makeText(this, getString(R.string.conne_msg1), Toast.LENGTH_SHORT).show();
        } else {
            p_2 httpRequest = p_2.h(AppConstants.countryListUrl);
            httpRequest.a = "GET".toUpperCase();
            httpRequest.b = 120000;
            httpRequest.j = new TaskDispatcher(27, this);
            httpRequest.g = new SignUpResponseHandler(this, 0);
            httpRequest.i();
        }
        signUpButton.setOnClickListener(new SignUpClickListener(this, 0));
        signInText.setOnClickListener(new SignUpClickListener(this, 1));
        cityLayout.setOnClickListener(new SignUpClickListener(this, 2));
        helper = new m_2(this);
        helper.f  = this;
    }
}
