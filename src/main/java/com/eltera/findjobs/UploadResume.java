/*
 * Lets a user pick a PDF résumé, copy it into the app's cache and upload it along with their
 * profile fields. The choose button asks for READ_EXTERNAL_STORAGE when it is missing; either that
 * grant or an existing one opens the document chooser. onActivityResult copies the chosen file
 * under cache/documents, stores its path in resumePath and sets hasResume. The done menu item then
 * POSTs user_id, name, email and the file (as "user_resume") to uploadResumeUrl. The logout item
 * asks for confirmation in a dialog.
 */
package com.eltera.findjobs;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import retry.RetryPolicy;

import request.RequestOption;

import app.listing.UploadResponseHandler;

import androidx.appcompat.app.AlertDialog;
import network.NetworkUtils;

import androidx.appcompat.app.AppCompatActivity;

import files.FileNameUtils;

import common.AppConstants;

import app.jobs.listeners.LogoutDialogListener;

import java.io.File;

import app.support.TaskDispatcher;

import network.HttpRequest;

public class UploadResume extends AppCompatActivity {

    public static final int ZERO_VALUE = 0;
    /**
     * Ties the chooser launched in openDocumentPicker to its result in onActivityResult. It is
     * separate from the permission request code 1.
     */
    public final int requestCode = 3000;
    public TextView chooseResumeButton;
    public TextView resumeNameText;
    public String resumePath;
    public MyApplication application;
    /**
     * Gates the upload. It becomes true only after a copied file path exists.
     */
    public boolean hasResume = false;
    public ProgressDialog progressDialog;
    public ImageView resumeImage, noResumeImage;

    public Toolbar toolbar;
    public String pendingName;

    @Override
    public final void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 1: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // On a grant the picker opens at once, so the user does not have to press the
                    // button again.
                    openDocumentPicker();
                    Toast.makeText(this, "Permission accepted", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(this, "Permission denied", Toast.LENGTH_LONG).show();

                }
                break;
            }
        }
    }


    public final void openDocumentPicker() {

        // The chooser is restricted to the application/pdf MIME type.
        Intent chooser = FileNameUtils.getContentIntent("application/pdf");

        chooser = Intent.createChooser(chooser, getString(R.string.chooser_doc_title));
        try {
            startActivityForResult(chooser, requestCode);
        } catch (android.content.ActivityNotFoundException ex) {
            Log.e(this.getClass().getSimpleName(), "Something wrong image selection: " + ex);
        }

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picks, missing data and other request codes are ignored, though super is still
        // called first.
        if (requestCode == this.requestCode && data != null && resultCode == RESULT_OK) {

            final Uri uri = data.getData();
            String fileName = FileNameUtils.getFileName(this, uri);
            // The picked file is copied into the app's own cache, so the upload later reads a
            // local path instead of the content URI.
            File docs = new File(getCacheDir(), "documents");
            if (!docs.exists()) docs.mkdirs();
            getCacheDir();
            File src = FileNameUtils.createUniqueFile(docs, fileName);

            // Copy the document to internal storage
            String fullPath = null;
            // When no file could be created, fullPath stays null, the toast below reports it and
            // hasResume keeps its earlier value.
            if (src != null) {
                fullPath = src.getAbsolutePath();
                FileNameUtils.copyToFile(this, uri, fullPath);
            }
            resumePath = fullPath;

            if (resumePath == null) {
                Toast.makeText(this, "selected pdf not in internal storage!", Toast.LENGTH_LONG).show();
            } else {
                Log.d(this.getClass().getSimpleName(), "PATH: " + resumePath);
                File f = new File(resumePath);
                if (f.canRead()) {
                    Log.d(this.getClass().getSimpleName(), "File Type: " + f.getAbsolutePath());
                }
                // Shows only the part after the last "/"; for example, ".../documents/cv.pdf"
                // displays as "cv.pdf".
                resumeNameText.setText(resumePath.substring(resumePath.lastIndexOf("/") + 1));
                hasResume = true;
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_upload_resume);

        // Find the toolbar view inside the activity layout
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.upload_cv));
        // Sets the Toolbar to act as the ActionBar for this Activity window.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().show();
        }

        application = MyApplication.getInstance();
        resumeImage = findViewById(R.id.cvImage);
        noResumeImage = findViewById(R.id.noCvImage);
        chooseResumeButton = findViewById(R.id.btnChooseResume);
        resumeNameText = findViewById(R.id.textResume);

        Log.e(this.getClass().getSimpleName(), "Resume Path: " + AppConstants.resumePath);
        // AppConstants.resumePath is a separate, app-wide value from this activity's resumePath
        // field and must be non-null here. An empty string shows the no-résumé image instead.
        if (!AppConstants.resumePath.isEmpty()) {
            resumeImage.setVisibility(View.VISIBLE);
        } else {
            noResumeImage.setVisibility(View.VISIBLE);
        }

        progressDialog = new ProgressDialog(this);

        // Opens the picker, asking for storage access first when it is missing
        chooseResumeButton.setOnClickListener(click -> {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                openDocumentPicker();
            } else {
                // The answer arrives in onRequestPermissionsResult under request code 1.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
            }
        });
    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_profile, menu);

        // Whichever item comes first in menu_profile gets the done check-mark icon.
        MenuItem item = menu.getItem(0);
        item.setIcon(R.drawable.ic_done_white_24dp);

        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.menu_edit:

                // Connectivity is checked first, then whether a file was picked, and each failure
                // has its own toast.
                if (NetworkUtils.isConnected(UploadResume.this)) {
                    if (hasResume) {

                        final HttpRequest request = HttpRequest.create(AppConstants.uploadResumeUrl);
                        request.method = "POST".toUpperCase();
                        request.timeout = 1000 * 120;
                        request.retryPolicy = new RetryPolicy(2, 15);

                        request.addParam("user_id", application.getUserIdString());
                        request.addParam("name", application.getUserName());
                        request.addParam("email", application.getEmail());
                        if (hasResume) {
                            request.addFile(new File(resumePath), "user_resume");
                        }

                        request.option = new RequestOption(1);
                        request.dispatcher = new TaskDispatcher(28, this);

                        // The server's reply is handled by UploadResponseHandler, which is given
                        // this activity.
                        request.responseHandler = new UploadResponseHandler(4, this);
                        request.execute();
                    } else {
                        Toast.makeText(this, "please select your Resume/CV!", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(this, getString(R.string.conne_msg1), Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.menu_logout:
                AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                dialog.setTitle(getString(R.string.menu_logout));
                dialog.setMessage(getString(R.string.logout_msg));

                // Both buttons share one listener class; its second argument, 1 for yes and 0 for
                // no, tells the choices apart.
                dialog.setPositiveButton(android.R.string.yes, new LogoutDialogListener(this, 1));
                dialog.setNegativeButton(android.R.string.no, new LogoutDialogListener(this, 0));

                dialog.show();
                break;

            default:
                // Items not handled here go to the superclass, and its result is returned instead
                // of true.
                return super.onOptionsItemSelected(item);
        }
        // Returning true marks the handled item as consumed.
        return true;
    }
}
