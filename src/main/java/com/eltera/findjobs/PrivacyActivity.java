/*
 * Shows the privacy policy: onCreate sets up the toolbar with an up arrow, binds the progress bar
 * and web view, and requests privacyUrl through ApiTask when a connection is present.
 */
package com.eltera.findjobs;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import network.NetworkUtils;

import app.jobs.task.ApiTask;
import common.AppConstants;

/**
 * Privacy policy text from the server, shown in a web view (ApiTask kind 10 fills it).
 */
public class PrivacyActivity extends AppCompatActivity {

    public ProgressBar progressBar;
    public WebView webView;
    /**
     * Not assigned anywhere in this class.
     */
    public String privacyPolicy;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        setSupportActionBar(findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.menu_privacy);
        }
        progressBar = findViewById(R.id.progressBar);
        webView = findViewById(R.id.webview_privacy);
        // Offline, a short toast is shown and nothing is requested or retried.
        if (NetworkUtils.isConnected(this)) {
            new ApiTask(this).execute(AppConstants.privacyUrl);
        } else {
            Toast.makeText(this, getString(R.string.conne_msg1), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow is handled, acting as a back press; other items use the default
        // handling.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        onBackPressed();
        return true;
    }
}
