/*
 * Shows that a newer version (taken from the "version_name" extra) is available and lets the user
 * open the store listing or continue to home. onCreate binds the views and registers the activity
 * as the click listener for both buttons. onClick logs a Firebase event for either choice before
 * acting on it.
 */
package com.eltera.findjobs;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import common.AnalyticsParams;
import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.appcompat.app.AppCompatActivity;

public class UpdateYourApp extends AppCompatActivity implements View.OnClickListener {

    public Button updateButton;
    public ImageButton closeButton;
    public TextView versionText;
    public FirebaseAnalytics firebaseAnalytics;

    @Override
    public void onClick(View v) {
        // Views with ids other than the two buttons fall through the switch and do nothing.
        switch (v.getId()) {
            case R.id.btn_update:
                Bundle bundle2 = AnalyticsParams.forItem("update", "Go to Google Play");
                firebaseAnalytics.logEvent("update_app", bundle2);
                String appPackageName = getPackageName();
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
                break;
            case R.id.btn_close:
                Intent updates = new Intent(getApplicationContext(), HomeActivity.class);
                Bundle bundle = AnalyticsParams.forItem("home", "Home App by Update");
                firebaseAnalytics.logEvent("home_screen_event", bundle);
                startActivity(updates);
                // Finishing means Back from home does not return to this prompt.
                finish();
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_your_app);

        // Obtain the FirebaseAnalytics instance.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        MyApplication.getInstance();
        closeButton = findViewById(R.id.btn_close);
        updateButton = findViewById(R.id.btn_update);
        versionText = findViewById(R.id.txt_version);

        // The launching intent must carry extras; SplashActivity.openNextScreen supplies them with
        // version_name set.
        Bundle bundle = getIntent().getExtras();
        String source = bundle.getString("version_name");
        versionText.setText("Version " + source + " Available Now");

// Adding button click event listener
        closeButton.setOnClickListener(this);
        updateButton.setOnClickListener(this);

    }
}
