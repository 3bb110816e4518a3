/*
 * Shows the signed-in user's profile. onCreate binds the views and, when a network is available,
 * asks ApiTask for the profile at AppConstants.profileUrl plus the stored user id. It fills in the
 * company name from AppConstants when the stored has-outline flag is "1". A click on the company
 * name opens CompanyDetail for AppConstants.companyId; the profile button only shows a disabled
 * notice. The options menu goes back, opens the editor, or confirms logout in a dialog whose two
 * buttons both use LogoutDialogListener.
 */
package com.eltera.findjobs;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import androidx.appcompat.app.AlertDialog;
import network.NetworkUtils;

import androidx.appcompat.app.AppCompatActivity;

import common.AppConstants;

import app.jobs.listeners.LogoutDialogListener;

import app.jobs.task.ApiTask;

public class ProfileActivity extends AppCompatActivity implements View.OnClickListener {
    public Button seekerView;
    public MyApplication app;
    public CardView companyView;
    public TextView companyNameView;
    public TextView emailText;
    public Button addCompanyView;
    public TextView cityText;
    public TextView nameText;
    public ProgressBar progressBar;
    public ShapedImageView profileImage;
    public ScrollView contentView;
    public Toolbar toolbar;

    public static final int DEFAULT_INDEX = 0;

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Views other than the company name and the profile button do nothing here. The company
        // name only gets this listener when the has-outline flag is "1".
        if (id != R.id.txt_company_name) {
            if (id == R.id.add_profile) {
                Toast.makeText(this, "This option disabled!", Toast.LENGTH_SHORT).show();
                return;
            }
            return;
        }
        Intent intent = new Intent(this, CompanyDetail.class);
        // The id is passed as a string, so with no company set, AppConstants.companyId 0 is sent
        // as "0".
        intent.putExtra("company_id", Integer.toString(AppConstants.companyId));
        intent.putExtra("company_total_jobs", "");
        startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_profile);
        Toolbar toolbar = findViewById(R.id.toolbar);
        this.toolbar = toolbar;
        toolbar.setTitle(getString(R.string.menu_profile));
        setSupportActionBar(this.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().show();
        }
        // The application singleton supplies the stored user id and has-outline flag read below.
        this.app = MyApplication.getInstance();
        this.profileImage = findViewById(R.id.image_profile);
        this.nameText = findViewById(R.id.text_name);
        this.emailText = findViewById(R.id.text_email);
        this.cityText = findViewById(R.id.text_city);
        this.addCompanyView = findViewById(R.id.add_company);
        this.seekerView = findViewById(R.id.add_profile);
        this.companyView = findViewById(R.id.companyCardView);
        this.companyNameView = findViewById(R.id.txt_company_name);
        this.contentView = findViewById(R.id.scrollView);
        this.progressBar = findViewById(R.id.progressBar1);
        // When NetworkUtils.isConnected(this) is false, only a long toast is shown and no profile request is made.
        if (NetworkUtils.isConnected(this)) {
            // The stored user id is appended straight to the endpoint. For example, id "42" adds
            // "42" after AppConstants.profileUrl, and an empty stored id adds nothing.
            new ApiTask(this).execute(new String[]{AppConstants.profileUrl + this.app.getUserIdString()});
        } else {
            Toast.makeText(this, getString(R.string.conne_msg1), Toast.LENGTH_LONG).show();
        }
        if (this.app.getUserHasOutline().equals("1")) {
            // The name comes from whatever AppConstants.companyName holds at this moment.
            this.companyNameView.setText(AppConstants.companyName);
            this.companyNameView.setOnClickListener(this);
        }
        // The profile button always gets the listener, so its taps reach onClick and show the
        // disabled toast.
        this.seekerView.setOnClickListener(this);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_profile, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // Every handled item returns true. Items other than home, edit and logout go to the
        // superclass.
        if (itemId != android.R.id.home) {
            if (itemId != R.id.menu_edit) {
                if (itemId != R.id.menu_logout) {
                    return super.onOptionsItemSelected(menuItem);
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.menu_logout));
                builder.setMessage(getString(R.string.logout_msg));
                // Both dialog buttons use LogoutDialogListener and are told apart by the second
                // argument: 1 for yes, 0 for no.
                builder.setPositiveButton(android.R.string.yes, new LogoutDialogListener(this, 1));
                builder.setNegativeButton(android.R.string.no, new LogoutDialogListener(this, 0));
                builder.show();
            } else {
                Intent intent = new Intent(this, EditProfileActivity.class);
                // With CLEAR_TOP, an EditProfileActivity already in the task is brought forward
                // and the activities above it are finished, instead of another copy being stacked.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        } else {
            // Home acts like the back button.
            onBackPressed();
        }
        return true;
    }
}
