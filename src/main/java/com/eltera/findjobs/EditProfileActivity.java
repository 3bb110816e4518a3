/*
 * Lets a signed-in user edit their profile. onCreate sets up the form, asks for the storage
 * permissions and, when connected, starts an ApiTask on the profile URL for the current user. The
 * toolbar's edit item runs formValidator, whose listener is this activity. submitForm sends the
 * fields and spinners as one POST to the update URL. It attaches the picked image and the copied
 * resume only when hasImage or hasResume is set, and onActivityResult sets those flags and paths
 * from the image and document pickers. The copied resume lives under the cache directory, which
 * onDestroy deletes.
 */
package com.eltera.findjobs;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import annotations.Email;
import annotations.Required;

import androidx.appcompat.widget.Toolbar;

import callbacks.UploadCallback;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import androidx.appcompat.app.AlertDialog;
import network.NetworkUtils;

import androidx.appcompat.app.AppCompatActivity;

import common.AppConstants;

import files.FileNameUtils;

import formerror.ValidationError;

import network.HttpRequest;

import images.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import model.Country;

import androidx.core.app.ActivityCompat;

import requestlisteners.RequestListener;

import retry.RetryPolicy;

import app.jobs.task.ApiTask;

import app.jobs.listeners.EditProfileClickListener;
import app.jobs.listeners.EditProfileDialogClickListener;
import app.jobs.listeners.EditProfileResponseHandler;

import validation.ValidationListener;

import validator.FormValidator;

public class EditProfileActivity extends AppCompatActivity implements ValidationListener {
    /**
     * Spinner entries for gender. submitForm sends the selected entry's text itself as
     * user_gender, so changing these strings changes the value sent.
     */
    public static final String[] genderOptions = {"No Preference", "Male", "Female", "Other"};
    /**
     * Validation rules for this field, each with the message to show when it fails.
     */
    @Required(order = 1, message = "Please enter your name")
    public EditText nameEdit;
    @Required(order = 2, message = "Please enter your email")
    @Email(order = 3, message = "Please enter a valid email")
    public EditText emailEdit;
    /**
     * These fields have no validation rules; submitForm sends the password and phone exactly as
     * typed, even when empty.
     */
    public EditText passwordInput, phoneEdit;
    
    public ImageView resumeIcon;
    public TextView resumeText;
    
    public LinearLayout resumeLayout;
    public Spinner countrySpinner, genderSpinner;

    public ScrollView contentView;
    public Toolbar toolbar;
    public ProgressBar progressBar;
    public TextView featuredButton, resumeButton;
    public ImageView headerImage;
    public ShapedImageView profileImage;
    /**
     * Only onActivityResult sets these flags. submitForm attaches imagePath or resumePath only
     * while the matching flag is true.
     */
    public boolean hasImage = false;
    public boolean hasResume = false;

    /**
     * Values read from the form inside submitForm, just before sending.
     */
    public String nameValue, emailValue, passwordValue;
    public String imagePath, resumePath, resumeUrl;
    public String countryName, gender;
    /**
     * imageId and resumeId go into every update as user_image_id and user_resume_id, whether or
     * not a new file is attached.
     */
    public int countryId, imageId, resumeId;

    public ArrayList unusedList;
    public ArrayList missingPermissions;
    /**
     * Must hold one Country per countrySpinner entry, in the same order, because submitForm looks
     * a country up by the spinner's selected position.
     */
    public ArrayList countryList;
    /**
     * Permissions from missingPermissions that were still not granted when a request result
     * arrived.
     */
    public final ArrayList deniedPermissions = new ArrayList();
    /**
     * The permissions onCreate checks; those not yet granted are copied into missingPermissions.
     */
    public final ArrayList requiredPermissions = new ArrayList();

//  Validation
    public FormValidator formValidator;
    public String phoneValue;
    public ProgressDialog progressDialog;

    public MyApplication app;

    /**
     * Builds the gender adapter from genderOptions and selects the entry whose text matches gender,
     * ignoring case. If gender is null or matches no entry, nothing is selected and the
     * spinner keeps its default first item, "No Preference".
     */
    public static void populateGenderSpinner(EditProfileActivity activity) {
        Log.e(EditProfileActivity.class.getSimpleName(), "Gender Name: " + activity.gender);
        ArrayAdapter genderAdapter = new ArrayAdapter(activity, android.R.layout.simple_spinner_dropdown_item, genderOptions);
        activity.genderSpinner.setAdapter(genderAdapter);

        // Select the entry matching the saved gender
        for (int i = 0; i < activity.genderSpinner.getCount(); i++) {
            if (activity.genderSpinner.getItemAtPosition(i).toString().equalsIgnoreCase(activity.gender)) {
                activity.genderSpinner.setSelection(i);
                break;
            }
        }
    }

    @Override
    public final void onValidationError(View view, ValidationError error) {
        String message = (String) error.message;
        // An EditText takes focus and shows the message inline, and the early return skips the
        // toast.
        if (view instanceof EditText) {
            view.requestFocus();
            ((EditText) view).setError(message);
            return;
        }
        // Other views cannot show an inline error, so the user gets only a general toast.
        Toast.makeText(this, "Record Not Saved", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void submitForm() {
        // With no connection, nothing is read or sent and only the toast at the end appears.
        if (NetworkUtils.isConnected(this)) {
            Log.d(EditProfileActivity.class.getSimpleName(), "User Image ID: " + this.imageId);
            this.nameValue = this.nameEdit.getText().toString();
            this.emailValue = this.emailEdit.getText().toString();
            this.passwordValue = this.passwordInput.getText().toString();
            this.phoneValue = this.phoneEdit.getText().toString();

            // The update URL ends with the current user's id.
            HttpRequest request = HttpRequest.create(AppConstants.updateProfileUrl + app.getUserIdString());
            request.method = "POST".toUpperCase();
            request.timeout = 120000;
            
            request.retryPolicy = new RetryPolicy(2, 15);
            
            // getSelectedItemPosition returns -1 when nothing is selected, and get then throws; an
            // empty countryList throws the same way.
            request.addParam("user_coun_id", ((Country) this.countryList.get(this.countrySpinner.getSelectedItemPosition())).id);
            request.addParam("user_name", this.nameValue);
            request.addParam("user_email", this.emailValue);
            request.addParam("user_phone", this.phoneValue);
            request.addParam("user_password", this.passwordValue);
            // The spinner's display text is sent, so at the default selection the literal "No
            // Preference" is sent.
            request.addParam("user_gender", this.genderSpinner.getSelectedItem().toString());
            request.addIntParam("user_image_id", this.imageId);
            request.addIntParam("user_resume_id", this.resumeId);
            // The image goes under the field name file_upload[] and the resume under
            // pdf_file_upload[], each only when its flag is set.
            if (this.hasImage) {
                Log.d("", "IMAGE: " + Uri.fromFile(new File(this.imagePath)));
                request.addFile(new File(this.imagePath), "file_upload[]");
            }
            if (this.hasResume) {
                Log.d("", "pdf isResume: " + new File(this.resumePath));
                request.addFile(new File(this.resumePath), "pdf_file_upload[]");
            }

            request.requestListener = new RequestListener(0);
            request.uploadCallback = new UploadCallback(16, this);
            // All three handlers are attached before execute, so they are in place for the whole
            // request; the response handler gets this activity.
            request.responseHandler = new EditProfileResponseHandler(this, 1);

            request.execute();
            return;
        }
        
        Toast.makeText(this, getString(R.string.conne_msg1), Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Image pick: the image is shown in headerImage before its path is resolved, so it still
        // appears when the path lookup fails.
        if (requestCode == 3000 && resultCode == RESULT_OK && intent != null) {
            Uri data = intent.getData();
            ImageLoader loader = ImageLoader.with(this);
            loader.load(data).into(this.headerImage);
            String path = FileNameUtils.getPath(this, data);
            this.imagePath = path;
            // A null path clears hasImage, so no image is sent, not even one picked earlier.
            if (path == null) {
                this.hasImage = false;
                Toast.makeText(this, "selected image not in internal storage!", Toast.LENGTH_LONG).show();
            } else {
                Log.e(EditProfileActivity.class.getSimpleName(), "PATH: " + this.imagePath);
                this.hasImage = true;
            }
        }
        
        // Document pick: the content is copied into a documents folder under the cache directory,
        // using a name from createUniqueFile, and the copy's path becomes resumePath.
        if (requestCode == 2000 && resultCode == RESULT_OK && intent != null) {
            Uri data2 = intent.getData();
            String fileName = FileNameUtils.getFileName(this, data2);
            File file = new File(getCacheDir(), "documents");
            // The folder is made on first use and lasts until onDestroy deletes the whole cache
            // directory.
            if (!file.exists()) {
                file.mkdirs();
            }
            String copiedPath = null;
            getCacheDir();
            File targetFile = FileNameUtils.createUniqueFile(file, fileName);
            if (targetFile != null) {
                String absolutePath = targetFile.getAbsolutePath();
                FileNameUtils.copyToFile(this, data2, absolutePath);
                copiedPath = absolutePath;
            }
            // When no target file could be created, a resume copied earlier stays attached, as the
            // resume text still shows it.
            this.resumePath = copiedPath == null ? this.resumePath : copiedPath;
            if (copiedPath == null) {
                android.widget.Toast.makeText(this, "selected pdf not in internal storage!", Toast.LENGTH_LONG).show();
            } else {
                Log.d(EditProfileActivity.class.getSimpleName(), "PATH: " + this.resumePath);
                File resumeFile = new File(this.resumePath);
                if (resumeFile.canRead()) {
                    Log.d(EditProfileActivity.class.getSimpleName(), "File Type: " + resumeFile.getAbsolutePath());
                }
                // Shows only the part after the last slash; for a path ending in documents/cv.pdf
                // the text reads cv.pdf.
                this.resumeText.setText(this.resumePath.substring(this.resumePath.lastIndexOf("/") + 1));
                if (!this.resumeText.toString().equals("")) {
                    this.resumeIcon.setVisibility(View.GONE);
                    this.resumeText.setVisibility(View.VISIBLE);
                }
                // The flag is set only after a successful copy, so submitForm never attaches a
                // path that was not copied.
                this.hasResume = true;
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_edit_profile);
        
        Toolbar toolbar = findViewById(R.id.toolbar);
        this.toolbar = toolbar;
        toolbar.setTitle(getString(R.string.menu_edit_profile));
        setSupportActionBar(this.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().show();
        }
        // Both storage permissions are checked each time the screen is created. Those not granted
        // are requested together under code 101, which onRequestPermissionsResult matches.
        this.requiredPermissions.add("android.permission.READ_EXTERNAL_STORAGE");
        this.requiredPermissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
        ArrayList missing = new ArrayList();
        Iterator it = this.requiredPermissions.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            boolean denied = true;
            // Runtime permissions exist only from API 23. On older versions every permission
            // counts as granted.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1 || Build.VERSION.SDK_INT < Build.VERSION_CODES.M || checkSelfPermission((String) next) == PackageManager.PERMISSION_GRANTED) {
                denied = false;
            }
            if (denied) {
                missing.add(next);
            }
        }
        this.missingPermissions = missing;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && missing.size() > 0) {
            ActivityCompat.requestPermissions(this, (String[]) this.missingPermissions.toArray(new String[this.missingPermissions.size()]), 101);
        }
        app = MyApplication.getInstance();
        this.unusedList = new ArrayList();
        this.countryList = new ArrayList();
        this.resumeLayout = findViewById(R.id.lytResume);
        this.nameEdit = findViewById(R.id.edt_name);
        this.emailEdit = findViewById(R.id.edt_email);
        this.passwordInput = findViewById(R.id.edt_password);
        this.phoneEdit = findViewById(R.id.edt_phone);
        this.countrySpinner = findViewById(R.id.spCountry);
        this.genderSpinner = findViewById(R.id.spGender);
        this.contentView = findViewById(R.id.scrollView);
        this.progressBar = findViewById(R.id.progressBar1);
        this.progressDialog = new ProgressDialog(this);
        this.featuredButton = findViewById(R.id.btnChooseFeatured);
        this.resumeButton = findViewById(R.id.btnChooseResume);
        this.resumeText = findViewById(R.id.textResume);
        this.resumeIcon = findViewById(R.id.isResumeImage);
        this.headerImage = findViewById(R.id.imageFeatured);
        this.profileImage = findViewById(R.id.image_profile);
        // Job providers get no resume section, so they have no way to pick a resume on this
        // screen.
        if (this.app.isJobProvider()) {
            this.resumeLayout.setVisibility(View.GONE);
        }
        if (NetworkUtils.isConnected(this)) {
            // Profile data is requested only when connected; offline no request is made and a
            // toast is shown.
            new ApiTask(this).execute(new String[]{AppConstants.profileUrl + this.app.getUserIdString()});
        } else {
            Toast.makeText(this, getString(R.string.conne_msg1), Toast.LENGTH_LONG).show();
        }
        // Both buttons use the same listener class, told apart by the 0 or 1 it is built with.
        this.featuredButton.setOnClickListener(new EditProfileClickListener(this, 0));
        this.resumeButton.setOnClickListener(new EditProfileClickListener(this, 1));
        (this.formValidator = new FormValidator(this)).listener = this;
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_profile, menu);
        // Sets the done icon on the first item of menu_profile, replacing whatever icon the menu
        // resource gives it.
        menu.getItem(0).setIcon(R.drawable.ic_done_white_24dp);
        return true;
    }
    
    @Override
    public final void onDestroy() {
        // Deleting the whole cache directory also removes the copied resume, so resumePath points
        // to an existing file only while this activity lives. Any failure is swallowed so
        // super.onDestroy still runs.
        try {
            File cacheDir = getCacheDir();
            if (cacheDir != null && cacheDir.isDirectory()) {
                FileNameUtils.deleteDirectory(cacheDir);
            }
        } catch (Exception unused) {
        }
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // android.R.id.home is the toolbar's up button.
        if (itemId == android.R.id.home) {
            onBackPressed();
        } else if (itemId == R.id.menu_logout) {
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
            alertBuilder.setTitle(getString(R.string.menu_logout));
            alertBuilder.setMessage(getString(R.string.logout_msg));
            alertBuilder.setPositiveButton(android.R.string.yes, new EditProfileDialogClickListener(this, 1));
            alertBuilder.setNegativeButton(android.R.string.no, new EditProfileDialogClickListener(this, 0));
            alertBuilder.show();
        } else if (itemId != R.id.menu_edit) {
            return super.onOptionsItemSelected(menuItem);
        } else {
            this.formValidator.validate();
        }
        return true;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // grantResults is not read. Each permission in missingPermissions is checked again, and
        // those still missing are appended to deniedPermissions.
        if (requestCode == 101) {
        
            Iterator it = this.missingPermissions.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                boolean denied = true;
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1 || Build.VERSION.SDK_INT < Build.VERSION_CODES.M || checkSelfPermission((String) next) == PackageManager.PERMISSION_GRANTED) {
                    denied = false;
                }
                if (denied) {
                    this.deniedPermissions.add(next);
                }
            }
            if (this.deniedPermissions.size() > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Only the first denied permission decides whether the explanation dialog appears.
                // When the system returns false for it, no dialog is shown and nothing more
                // happens.
                if (shouldShowRequestPermissionRationale((String) this.deniedPermissions.get(0))) {
                    EditProfileDialogClickListener dialogClickListener = new EditProfileDialogClickListener(this, 2);
                    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
                    alertBuilder.setMessage("These permissions are mandatory for the application. Please allow access.");
                    alertBuilder.setPositiveButton("OK", dialogClickListener);
                    alertBuilder.setNegativeButton("Cancel", null);
                    alertBuilder.create().show();
                }
            }
        }
    }
}
