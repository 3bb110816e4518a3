/*
 * Loads one job's details from the server, then lets the user save it, apply for it or open its
 * company. onCreate binds the views and, when a connection is present, starts an ApiTask on
 * jobDetailUrl plus the job id. The fields job and companyId and the text views are what saveJob,
 * applyJob and the company tap read later. saveJob writes to the local favourite table through
 * FavouriteDbHelper, and applyJob either sends guests to SignInActivity or passes the job's email
 * and title to SendEmail.
 */
package com.eltera.findjobs;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import database.FavouriteDbHelper;
import network.NetworkUtils;

import app.jobs.task.ApiTask;
import app.listing.NativeAdListener;
import common.AppConstants;
import common.AppUtils;
import model.Job;

import com.google.android.gms.ads.AdView;

/**
 * Shows one job ("job_id" extra) as ApiTask kind 9 loads it; the job can be saved to the
 * favourites table and applied to.
 */
public class JobDetailsActivity extends AppCompatActivity implements View.OnClickListener {

    public final String tag = "JobDetailsActivity";
    public MyApplication app;
    /**
     * Taken from the "job_id" extra; it is both the key of the favourite row and the id sent to
     * SendEmail.
     */
    public String jobId;
    /**
     * Never assigned in this class; while it stays null the company tap does nothing.
     */
    public String companyId;
    public String userSource;
    public Job job;
    public FavouriteDbHelper dbHelper;
    public ProgressBar progressBar;
    public View contentView;
    public TextView saveJobText;
    public TextView titleText;
    public TextView companyText;
    public TextView dateText;
    public TextView designationText;
    public TextView categoryText;
    public TextView addressText;
    public TextView phoneText;
    public TextView websiteText;
    public TextView emailText;
    public TextView qualificationText;
    public TextView skillsText;
    public TextView experienceText;
    public TextView vacancyText;
    public TextView salaryText;
    public WebView descriptionWebView;
    public Button applyButton;
    public LinearLayout adLayout;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_details);
        setSupportActionBar(findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.job_detail);
        }
        app = MyApplication.getInstance();
        jobId = getIntent().getStringExtra("job_id");
        // An empty Job stands in until the details arrive, so a save or apply tap before then
        // reads its fields instead of hitting a null reference.
        job = new Job();
        dbHelper = new FavouriteDbHelper(this, 1);

        progressBar = findViewById(R.id.progressBar);
        contentView = findViewById(R.id.content_layout);
        saveJobText = findViewById(R.id.txt_save_job);
        titleText = findViewById(R.id.txt_job_title);
        companyText = findViewById(R.id.txt_job_company);
        dateText = findViewById(R.id.txt_job_date);
        designationText = findViewById(R.id.txt_job_designation);
        categoryText = findViewById(R.id.txt_job_category);
        addressText = findViewById(R.id.txt_job_address);
        phoneText = findViewById(R.id.txt_job_phone);
        websiteText = findViewById(R.id.txt_job_website);
        emailText = findViewById(R.id.txt_job_email);
        qualificationText = findViewById(R.id.txt_job_qualification);
        skillsText = findViewById(R.id.txt_job_skills);
        experienceText = findViewById(R.id.txt_job_experience);
        vacancyText = findViewById(R.id.txt_job_vacancy);
        salaryText = findViewById(R.id.txt_job_salary);
        descriptionWebView = findViewById(R.id.webview_job_description);
        applyButton = findViewById(R.id.btn_apply_job);
        saveJobText.setOnClickListener(this);
        applyButton.setOnClickListener(this);
        companyText.setOnClickListener(this);

        adLayout = findViewById(R.id.ad_layout);
        // Null when banner ads are off, since loadBanner then hides ad_layout and returns nothing;
        // onDestroy checks for that.
        adView = AppUtils.loadBanner(this, new NativeAdListener(5, this));

        // Offline, only a toast shows: no request is made and nothing retries later.
        if (NetworkUtils.isConnected(this)) {
            new ApiTask(this).execute(AppConstants.jobDetailUrl + jobId);
        } else {
            Toast.makeText(this, getString(R.string.conne_msg1), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.txt_save_job) {
            saveJob();
        } else if (id == R.id.btn_apply_job) {
            applyJob();
        } else if (id == R.id.txt_job_company) {
            // Jobs posted without a company have company id 0.
            if (companyId != null && !companyId.equals("0")) {
                Intent intent = new Intent(this, CompanyDetail.class);
                intent.putExtra("company_id", companyId);
                intent.putExtra("company_total_jobs", "");
                startActivity(intent);
            }
        }
    }

    /**
     * Stores the shown job in the favourite table unless it is there already.
     */
    public final void saveJob() {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // The bound argument keeps the id out of the SQL text; a row found means the job was saved
        // before, and the cursor is closed before the insert.
        Cursor cursor = db.rawQuery("SELECT id FROM favourite WHERE id=? ", new String[]{jobId});
        boolean saved = cursor.moveToFirst();
        cursor.close();
        if (!saved) {
            ContentValues values = new ContentValues();
            values.put("id", jobId);
            values.put("job_company_id", job.outlineId);
            values.put("user_source", job.userSource);
            values.put("title", job.title);
            values.put("job_company_name", job.companyName);
            values.put("date", job.createdAt);
            values.put("designation", job.designation);
            // Falls back to the city when the address is missing or empty: address "" with
            // cityName "Pune" stores "Pune".
            values.put("location", job.address == null || job.address.isEmpty() ? job.cityName : job.address);
            db.insert("favourite", null, values);
            Toast.makeText(this, getString(R.string.save_job_success), Toast.LENGTH_SHORT).show();
        }
        // Closed on both paths; the label switches to the already-saved text even when no row was
        // inserted, so a second tap gives no toast.
        db.close();
        saveJobText.setText(getString(R.string.save_job_already));
    }

    /**
     * Applies by email through the send form (SendEmail); guests are sent to sign in first.
     */
    public final void applyJob() {
        // The apply form needs a signed-in user; a guest gets the toast and the sign-in screen,
        // and this screen stays underneath.
        if (!app.isLoggedIn()) {
            Toast.makeText(this, getString(R.string.login_to_apply), Toast.LENGTH_SHORT).show();
            startActivity(new Intent(this, SignInActivity.class));
        } else {
            // The form gets the job id plus the loaded job's email as recipient and its title as
            // subject.
            Intent intent = new Intent(this, SendEmail.class);
            intent.putExtra("job_id", jobId);
            intent.putExtra("to_email", job.email);
            intent.putExtra("subject", job.title);
            startActivity(intent);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar's up arrow is handled here, acting as a back press; other items go to
        // the default handling.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        onBackPressed();
        return true;
    }

    @Override
    public void onDestroy() {
        // The banner is released before the activity's own teardown.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
