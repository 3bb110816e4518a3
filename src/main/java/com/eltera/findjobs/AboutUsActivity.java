/*
 * Shows the about screen. onCreate binds the toolbar, progress bar, text views, logo and
 * description WebView into public fields. When online, it then starts an ApiTask on the about URL
 * to fill them from the server's reply. Offline it only shows a toast, so the views keep their
 * layout defaults and nothing retries.
 */
package com.eltera.findjobs;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import network.NetworkUtils;

import app.jobs.task.ApiTask;
import common.AppConstants;

import java.util.ArrayList;

/**
 * About us: the app's developer, contact details and description, loaded from the server
 * (ApiTask kind 5 fills the views).
 */
public class AboutUsActivity extends AppCompatActivity {

    public static final int DEFAULT_INDEX = 0;
    public final ArrayList infoList = new ArrayList();
    public ProgressBar progressBar;
    public View contentView;
    public TextView appNameText;
    public TextView versionText;
    public TextView developerText;
    public TextView emailText;
    public TextView websiteText;
    public TextView phoneText;
    public ImageView logoImage;
    /**
     * The views are public so the ApiTask started in onCreate can write into them, and they are
     * all looked up before that task starts.
     */
    public WebView descriptionWebView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        setSupportActionBar(findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The title comes from the menu string, not from the loaded data.
            getSupportActionBar().setTitle(R.string.menu_about);
        }
        progressBar = findViewById(R.id.progressBar);
        contentView = findViewById(R.id.lyt_content);
        appNameText = findViewById(R.id.txt_app_name);
        versionText = findViewById(R.id.txt_app_version);
        developerText = findViewById(R.id.txt_developer);
        emailText = findViewById(R.id.txt_email);
        websiteText = findViewById(R.id.txt_website);
        phoneText = findViewById(R.id.txt_phone);
        logoImage = findViewById(R.id.image_logo);
        descriptionWebView = findViewById(R.id.webview_description);
        if (NetworkUtils.isConnected(this)) {
            new ApiTask(this).execute(AppConstants.aboutUrl);
        } else {
            Toast.makeText(this, getString(R.string.conne_msg1), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar's up arrow is handled; it acts like the back button, and other items go
        // to the superclass.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        onBackPressed();
        return true;
    }
}
