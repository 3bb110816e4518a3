/*
 * Shows one company's page. onCreate reads the company id and job count from the intent, binds the
 * views and starts a banner. When online, it also starts an ApiTask for the company together with
 * the user id. onClick routes taps: the like icon starts CompanySignInTask for a signed-in user,
 * and the jobs button opens SearchActivity for this company. Each social icon opens its stored
 * link. The public fields hold the company, counts and links shown on screen.
 */
package com.eltera.findjobs;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import network.NetworkUtils;

import app.jobs.listeners.CompanySignInTask;
import app.jobs.task.ApiTask;
import app.listing.NativeAdListener;
import common.AppConstants;
import common.AppUtils;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import model.CompanyItem;

import com.google.android.gms.ads.AdView;

/**
 * Shows one company ("company_id" extra) as ApiTask kind 7 loads it: details, social links and
 * likes; a like goes through CompanySignInTask, and the jobs button lists the company's jobs.
 */
public class CompanyDetail extends AppCompatActivity implements View.OnClickListener {

    public static final int ZERO_VALUE = 0;
    public MyApplication session;
    public String companyId;
    /**
     * Taken from the "company_total_jobs" extra; it may be null or empty, and then the jobs button
     * keeps its layout text.
     */
    public String totalJobs;
    public CompanyItem company;
    public InterstitialAd interstitialAd;
    public ProgressBar progressBar;
    public View contentView;
    public ImageView likeIcon;
    public ImageView logoImage;
    public TextView headText;
    public TextView cityText;
    public TextView emailText;
    public TextView addressText;
    public TextView phoneText;
    public TextView nameText;
    public TextView websiteText;
    public TextView operatingSinceText;
    public TextView employeesText;
    public TextView likesText;
    public WebView descriptionWebView;
    public ImageView facebookIcon;
    public ImageView instagramIcon;
    public ImageView twitterIcon;
    public ImageView linkedinIcon;
    /**
     * The four links start null; a tap on an icon whose link is still null does nothing.
     */
    public Uri facebookLink;
    public Uri instagramLink;
    public Uri twitterLink;
    public Uri linkedinLink;
    public Button jobsButton;
    public LinearLayout adLayout;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_detail);
        setSupportActionBar(findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.company_detail);
        }
        session = MyApplication.getInstance();
        companyId = getIntent().getStringExtra("company_id");
        totalJobs = getIntent().getStringExtra("company_total_jobs");
        // An empty CompanyItem exists from the start, so the jobs button can read company.name
        // before the load without a null company.
        company = new CompanyItem();

        progressBar = findViewById(R.id.progressBar);
        contentView = findViewById(R.id.content_layout);
        likeIcon = findViewById(R.id.img_like);
        logoImage = findViewById(R.id.img_company_logo);
        headText = findViewById(R.id.txt_company_head);
        cityText = findViewById(R.id.txt_company_city);
        emailText = findViewById(R.id.txt_company_email);
        addressText = findViewById(R.id.txt_company_address);
        phoneText = findViewById(R.id.txt_company_phone);
        nameText = findViewById(R.id.txt_company_name);
        websiteText = findViewById(R.id.txt_company_website);
        operatingSinceText = findViewById(R.id.txt_operating_since);
        employeesText = findViewById(R.id.txt_total_employees);
        likesText = findViewById(R.id.txt_company_likes);
        descriptionWebView = findViewById(R.id.webview_company_description);
        facebookIcon = findViewById(R.id.img_facebook);
        instagramIcon = findViewById(R.id.img_instagram);
        twitterIcon = findViewById(R.id.img_twitter);
        linkedinIcon = findViewById(R.id.img_linkedin);
        jobsButton = findViewById(R.id.btn_company_jobs);
        if (totalJobs != null && !totalJobs.isEmpty()) {
            // For example, a count of "12" gives the button the company_jobs text followed by "
            // (12)".
            jobsButton.setText(getString(R.string.company_jobs) + " (" + totalJobs + ")");
        }
        likeIcon.setOnClickListener(this);
        facebookIcon.setOnClickListener(this);
        instagramIcon.setOnClickListener(this);
        twitterIcon.setOnClickListener(this);
        linkedinIcon.setOnClickListener(this);
        jobsButton.setOnClickListener(this);

        adLayout = findViewById(R.id.ad_layout);
        // The banner listener gets kind 3 and this screen; the view is kept so onDestroy can free
        // it.
        adView = AppUtils.loadBanner(this, new NativeAdListener(3, this));

        if (NetworkUtils.isConnected(this)) {
            // The URL is companyUrl, the id, then "&user_id=" and the user id, so id 5 and user 9
            // give companyUrl + "5&user_id=9".
            new ApiTask(this).execute(AppConstants.companyUrl + companyId + "&user_id=" + session.getUserIdString());
        } else {
            // Offline, only a short toast is shown and the details are never loaded.
            showMessage(getString(R.string.conne_msg1));
        }
    }

    /**
     * A page given without a scheme is taken as an https address.
     */
    public final Uri parseLink(String page) {
        return Uri.parse(page.startsWith("http://") || page.startsWith("https://") ? page : "https://" + page);
    }

    public final void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.img_like) {
            // Only a signed-in user can like; the details are loaded again after the like.
            if (!session.isLoggedIn()) {
                showMessage(getString(R.string.login_to_like));
            } else if (NetworkUtils.isConnected(this)) {
                new CompanySignInTask(this).execute(AppConstants.likeCompanyUrl + companyId + "&user_id=" + session.getUserIdString());
            }
        } else if (id == R.id.btn_company_jobs) {
            Intent intent = new Intent(this, SearchActivity.class);
            // SearchActivity receives the id and the name as extras to list this company's jobs.
            intent.putExtra("company_id", companyId);
            intent.putExtra("company_name", company.name);
            startActivity(intent);
        } else {
            // Any other view id maps to null, so taps on views without a link are ignored.
            Uri link = id == R.id.img_facebook ? facebookLink : id == R.id.img_instagram ? instagramLink : id == R.id.img_twitter ? twitterLink : id == R.id.img_linkedin ? linkedinLink : null;
            if (link != null) {
                startActivity(new Intent(Intent.ACTION_VIEW, link));
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        onBackPressed();
        return true;
    }

    @Override
    public void onDestroy() {
        // The null check covers a banner that loadBanner did not return.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
