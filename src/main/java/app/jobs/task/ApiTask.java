/*
 * Runs every network, download and form-validation job of the app on one AsyncTask, choosing the
 * behaviour by the integer taskType and acting on the screen or helper object held in target. Each
 * constructor ties one screen class to a fixed type. onPreExecute puts that screen into its
 * loading state. doInBackground then does the work off the main thread: an HTTP GET returning a
 * JSON string for most types, an ad URL for type 0, a downloaded PDF for type 13, and
 * annotation-driven validation for any other type. onPostExecute hands the result back on the main
 * thread, sending types 1–12 and 14 through dispatchResult, which parses the "JOBS_APP" envelope
 * into the screen. Background branches reset lists on the target that dispatchResult later fills,
 * so both must run in AsyncTask's normal order on the same target.
 */
package app.jobs.task;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.android.gms.ads.internal.util.client.AdLog;

import app.listing.AppliedJobAdapter;
import app.listing.CompanyAdapter;
import app.listing.ItemAdapter;
import app.listing.JobAdapter;

import app.fragments.CategoryFragment;
import app.fragments.CompanyListFragment;
import app.fragments.JobListFragment;
import app.fragments.ProviderFragment;

import com.google.android.gms.internal.ads.AdSignals;
import com.google.android.gms.internal.ads.AdDataException;
import com.google.android.gms.internal.ads.AdFlag;
import com.google.android.gms.internal.ads.AdQueryInfo;
import network.NetworkUtils;
import com.eltera.findjobs.AboutUsActivity;
import com.eltera.findjobs.CityActivity;
import com.eltera.findjobs.CompanyDetail;
import com.eltera.findjobs.EditProfileActivity;
import com.eltera.findjobs.JobDetailsActivity;
import com.eltera.findjobs.MyApplication;
import com.eltera.findjobs.PrivacyActivity;
import com.eltera.findjobs.ProfileActivity;
import com.eltera.findjobs.R;
import com.eltera.findjobs.SearchActivity;
import com.eltera.findjobs.SendEmail;
import com.eltera.findjobs.UserListActivity;

import app.jobs.listeners.EditProfileResponseHandler;
import app.support.TaskDispatcher;

import validator.FormValidator;
import sorting.FieldRuleComparator;
import network.HttpRequest;
import files.FileNameUtils;
import common.AppConstants;
import handlers.ClickHandler;
import images.ImageLoader;
import paths.RootPaths;

import model.AppInfo;
import model.CategoryItem;
import model.City;
import model.CompanyItem;
import model.Job;
import model.UserItem;

import validation.FieldRule;
import validation.ValidationListener;
import validation.ValidationResult;

import annotations.ConfirmPassword;
import annotations.Email;
import annotations.MaxLength;
import annotations.MinLength;
import annotations.Numeric;
import annotations.Password;
import annotations.Phone;
import annotations.Required;
import annotations.Url;
import annotations.Validate;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The target is stored as a plain Object and cast in every callback to the class that taskType
 * expects. Pairing a type with a different class therefore fails with a ClassCastException as soon
 * as the first callback runs.
 */
public final class ApiTask extends AsyncTask {

    /**
     * Acts as the switch key in every callback. Values with no explicit case fall to default
     * branches: in doInBackground and onPostExecute the default is form validation, in
     * dispatchResult it is the user list that type 14 reaches. onCancelled gives special handling
     * only to type 15.
     */
    public int taskType;

    /**
     * The object that each branch reads its inputs from and writes its results and view changes
     * to. It is set once per task, so a task instance serves a single screen.
     */
    public final Object target;


    /**
     * Used for types that have no dedicated constructor, such as the FormValidator job that
     * onCancelled handles as type 15. The caller must supply a target of the class that the type's
     * branches cast to.
     */
    public ApiTask(int taskType, Object target) {
        this.taskType = taskType;
        this.target = target;
    }

    /**
     * Type 7: loading fails into the activity's own company object, which dispatchResult
     * overwrites field by field before binding it to the detail views.
     */
    public ApiTask(CompanyDetail companyDetail)
    {
        this.taskType = 7;
        this.target = companyDetail;
    }

    /**
     * Type 2: a paged job list. doInBackground replaces the fragment's items list before fetching,
     * and dispatchResult appends that list to the adapter.
     */
    public ApiTask(JobListFragment jobListFragment) {
        this.taskType = 2;
        this.target = jobListFragment;
    }

    /**
     * Type 9: loading into the activity's existing job object, followed by a local favourites
     * lookup that decides the save-button text.
     */
    public ApiTask(JobDetailsActivity jobDetailsActivity) {
        this.taskType = 9;
        this.target = jobDetailsActivity;
    }

    /**
     * Type 10: fetches the privacy policy HTML and renders it in the activity's WebView.
     */
    public ApiTask(PrivacyActivity privacyActivity) {
        this.taskType = 10;
        this.target = privacyActivity;
    }

    /**
     * Type 12: search results that are paged like the job list, using the activity's jobs list and
     * adapter.
     */
    public ApiTask(SearchActivity searchActivity) {
        this.taskType = 12;
        this.target = searchActivity;
    }

    /**
     * Type 1: a paged company list. The fragment's items list is replaced for each request and
     * then appended to the adapter.
     */
    public ApiTask(CompanyListFragment companyListFragment) {
        this.taskType = 1;
        this.target = companyListFragment;
    }

    /**
     * Type 5: fetches app information. Only the first entry is displayed.
     */
    public ApiTask(AboutUsActivity aboutUsActivity) {
        this.taskType = 5;
        this.target = aboutUsActivity;
    }

    /**
     * Type 6: a city list whose response holds the array directly under "JOBS_APP", with no status
     * or data wrapper.
     */
    public ApiTask(CityActivity cityActivity) {
        this.taskType = 6;
        this.target = cityActivity;
    }

    /**
     * Type 8: fills the profile edit form, then starts a second request for the form options.
     */
    public ApiTask(EditProfileActivity editProfileActivity) {
        this.taskType = 8;
        this.target = editProfileActivity;
    }

    /**
     * Type 11: fills the profile summary and toggles the company or seeker panels depending on the
     * account kind.
     */
    public ApiTask(ProfileActivity profileActivity) {
        this.taskType = 11;
        this.target = profileActivity;
    }

    /**
     * Type 3: a category grid that gets a new adapter built over the fragment's entries each time.
     */
    public ApiTask(CategoryFragment categoryFragment) {
        this.taskType = 3;
        this.target = categoryFragment;
    }

    /**
     * Type 4: jobs for a provider, shown through an AppliedJobAdapter.
     */
    public ApiTask(ProviderFragment providerFragment) {
        this.taskType = 4;
        this.target = providerFragment;
    }

    /**
     * Type 14: a user list. There is no case 14 in dispatchResult, so its response is handled by
     * that method's default branch.
     */
    public ApiTask(UserListActivity userListActivity) {
        this.taskType = 14;
        this.target = userListActivity;
    }

    /**
     * Type 13: downloads a PDF. Its params are the file URL and a base name, and the file is
     * attached to an email chooser when the download completes.
     */
    public ApiTask(SendEmail sendEmail) {
        this.taskType = 13;
        this.target = sendEmail;
    }

    /**
     * Type 0: builds an ad request URL in the background and loads it into the loader's WebView.
     */
    public ApiTask(AdUrlLoader adUrlLoader) {
        this.taskType = 0;
        this.target = adUrlLoader;
    }


    /**
     * Runs on the main thread before doInBackground and switches the bound screen into its loading
     * state. Each loading indicator turned on here is turned off again in the matching branch of
     * dispatchResult. Types 0 and 13, and any type without a case, only call super.
     */
    @Override
    public final void onPreExecute() {
        switch (this.taskType) {
            case 1:
                super.onPreExecute();
                CompanyListFragment companyListFragment = (CompanyListFragment) this.target;
                int companyPage = CompanyListFragment.INITIAL_PAGE;
                // Starts the swipe-refresh spinner. dispatchResult case 1 stops it whether or not
                // the request succeeded.
                companyListFragment.setRefreshing(true);
                break;
            case 2:
                super.onPreExecute();
                JobListFragment jobListFragment = (JobListFragment) this.target;
                int jobPage = JobListFragment.INITIAL_PAGE;
                // Same as the company list: dispatchResult case 2 clears the refreshing state.
                jobListFragment.setRefreshing(true);
                break;
            case 3:
                super.onPreExecute();
                // Called with true here and with false at the start of dispatchResult case 3, so
                // the two calls bracket the request.
                CategoryFragment.showContent((CategoryFragment) this.target, true);
                break;
            case 4:
                super.onPreExecute();
                // Paired with the false call in dispatchResult case 4.
                ProviderFragment.showContent((ProviderFragment) this.target, true);
                break;
            case 5:
                super.onPreExecute();
                AboutUsActivity aboutUsActivity = (AboutUsActivity) this.target;
                // Shows the spinner and hides the content. dispatchResult case 5 reverses both
                // before it looks at the response.
                aboutUsActivity.progressBar.setVisibility(View.VISIBLE);
                aboutUsActivity.contentView.setVisibility(View.GONE);
                break;
            case 6:
                super.onPreExecute();
                // Paired with setLoading(false) in dispatchResult case 6.
                CityActivity.setLoading((CityActivity) this.target, true);
                break;
            case 7:
                super.onPreExecute();
                CompanyDetail companyDetail = (CompanyDetail) this.target;
                // The detail layout stays hidden until dispatchResult case 7 swaps the
                // visibilities back.
                companyDetail.progressBar.setVisibility(View.VISIBLE);
                companyDetail.contentView.setVisibility(View.GONE);
                break;
            case 8:
                super.onPreExecute();
                EditProfileActivity editProfileActivity = (EditProfileActivity) this.target;
                // The form is hidden while the profile loads, so the user cannot edit fields that
                // are about to be overwritten.
                editProfileActivity.progressBar.setVisibility(View.VISIBLE);
                editProfileActivity.contentView.setVisibility(View.GONE);
                break;
            case 9:
                super.onPreExecute();
                JobDetailsActivity jobDetailsActivity = (JobDetailsActivity) this.target;
                // The content is hidden until the job has been parsed and bound in dispatchResult
                // case 9.
                jobDetailsActivity.progressBar.setVisibility(View.VISIBLE);
                jobDetailsActivity.contentView.setVisibility(View.GONE);
                break;
            case 10:
                super.onPreExecute();
                PrivacyActivity privacyActivity = (PrivacyActivity) this.target;
                privacyActivity.progressBar.setVisibility(View.VISIBLE);
                // The WebView itself is the content view for this screen. dispatchResult case 10
                // makes it visible again.
                privacyActivity.webView.setVisibility(View.GONE);
                break;
            case 11:
                super.onPreExecute();
                ProfileActivity profileActivity = (ProfileActivity) this.target;
                // Reversed in dispatchResult case 11 before any parsing takes place.
                profileActivity.progressBar.setVisibility(View.VISIBLE);
                profileActivity.contentView.setVisibility(View.GONE);
                break;
            case 12:
                super.onPreExecute();
                SearchActivity searchActivity = (SearchActivity) this.target;
                int limit = SearchActivity.LIMIT;
                // Paired with setLoading(false) in dispatchResult case 12.
                searchActivity.setLoading(true);
                break;
            case 14:
                super.onPreExecute();
                // Type 14's loading state is cleared in the default branch of dispatchResult.
                UserListActivity.setLoading((UserListActivity) this.target, true);
                break;
            // Types 0 and 13 and validation tasks show no loading UI.
            default:
                super.onPreExecute();
                break;
        }
    }

    /**
     * Receives doInBackground's return value on the main thread. The result's runtime type depends
     * on taskType: a String URL for 0, a String JSON body or null for 1–12 and 14, a File or null
     * for 13, and a ValidationResult or null for every other type. Each branch casts to the type
     * it expects.
     */
    @Override
    public final void onPostExecute(Object result) {
        Object target = this.target;
        switch (this.taskType) {
            case 0: {
                AdUrlLoader adUrlLoader = (AdUrlLoader) target;
                String url = (String) result;
                WebView webView = adUrlLoader.webView;
                // A missing WebView drops the URL. The string that doInBackground builds for type
                // 0 is never null, because it is always a concatenation.
                if (webView != null && url != null) {
                    webView.loadUrl(url);
                }
                break;
            }
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 14:
                // A null body from a failed GET passes through the cast and is treated by each
                // branch of dispatchResult as having no data.
                dispatchResult((String) result);
                break;
            case 13: {
                // A null file means the download in doInBackground failed. The branch then does
                // nothing, with no message to the user.
                File file = (File) result;
                if (file != null) {
                    // EXTRA_EMAIL takes an array of addresses, so the single recipient typed into
                    // the form is wrapped in a one-element array.
                    String[] recipients = new String[1];
                    SendEmail sendEmail = (SendEmail) target;
                    int flag = SendEmail.DEFAULT_FLAG;
                    // The attachment is found again by name under getExternalFilesDir("resume"),
                    // which is the same directory doInBackground wrote to. The name therefore has
                    // to match what was downloaded.
                    String fileName = FileNameUtils.getFileName(sendEmail, Uri.fromFile(file));
                    Log.d("SendEmail", "getFileName:- " + fileName);
                    File attachment = new File(sendEmail.getExternalFilesDir("resume"), fileName);
                    // The subject, body and recipient are read from the form at the moment the
                    // download finishes and are stored on the activity. Edits the user makes while
                    // the download runs are included.
                    sendEmail.subject = sendEmail.subjectEdit.getText().toString();
                    sendEmail.body = sendEmail.bodyEdit.getText().toString();
                    sendEmail.toEmail = sendEmail.toEmailText.getText().toString();
                    Intent intent = new Intent("android.intent.action.SEND");
                    // A generic binary MIME type lets any app that handles SEND appear in the
                    // chooser, not just apps that register for PDFs.
                    intent.setType("application/octet-stream");
                    recipients[0] = sendEmail.toEmail;
                    intent.putExtra("android.intent.extra.EMAIL", recipients);
                    intent.putExtra("android.intent.extra.SUBJECT", sendEmail.subject);
                    intent.putExtra("android.intent.extra.TEXT", sendEmail.body);
                    // If the file is missing or unreadable, a toast is shown and no intent is
                    // started.
                    if (!attachment.exists() || !attachment.canRead()) {
                        Toast.makeText(sendEmail, "Attachment Error", Toast.LENGTH_SHORT).show();
                        break;
                    } else {
                        RootPaths pathStrategy = RootPaths.load(sendEmail, "com.eltera.findjobs.provider");
                        try {
                            // The canonical form resolves symbolic links and ".." segments, so the
                            // prefix test below compares real locations.
                            String canonicalPath = attachment.getCanonicalPath();
                            Map.Entry entry = null;
                            // Pick the configured root with the longest path that contains the file
                            for (Map.Entry candidate : (Set<Map.Entry>) pathStrategy.roots.entrySet()) {
                                String path = ((File) candidate.getValue()).getPath();
                                // When several roots contain the file, the longest root path wins.
                                // For example, with roots "/a/files" and "/a/files/resume", the
                                // file "/a/files/resume/cv.pdf" matches both and the second root
                                // is chosen. The entry starts as null so that the first match is
                                // always taken.
                                if (canonicalPath.startsWith(path) && (entry == null || path.length() > ((File) entry.getValue()).getPath().length())) {
                                    entry = candidate;
                                }
                            }
                            if (entry != null) {
                                String rootPath = ((File) entry.getValue()).getPath();
                                // Removes the root prefix and the separator after it. Root
                                // "/a/files/resume" with "/a/files/resume/cv.pdf" gives "cv.pdf".
                                // When the root already ends in "/", only its own length is
                                // skipped.
                                String relativePath = rootPath.endsWith("/") ? canonicalPath.substring(rootPath.length()) : canonicalPath.substring(rootPath.length() + 1);
                                Uri.Builder builder = new Uri.Builder();
                                StringBuilder sb = new StringBuilder();
                                // The root name and the relative path are URI-encoded, with "/"
                                // kept in the relative part as a segment separator. The encoded
                                // path for the example is "resume/cv.pdf", and the authority comes
                                // from the loaded roots.
                                sb.append(Uri.encode((String) entry.getKey()));
                                sb.append("/");
                                sb.append(Uri.encode(relativePath, "/"));
                                Uri contentUri = builder.scheme("content").authority(pathStrategy.authority).encodedPath(sb.toString()).build();
                                // Grants URI access to the package named here. The mail app that
                                // the user picks gets read access through the
                                // FLAG_GRANT_READ_URI_PERMISSION set on the intent below.
                                sendEmail.grantUriPermission("com.eltera.findjobs", contentUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                Log.d("SendEmail", "uri path test: " + contentUri);
                                intent.putExtra("android.intent.extra.STREAM", contentUri);
                                // setFlags replaces any earlier flags with the read grant, which
                                // is what lets the chosen app open the stream.
                                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                sendEmail.startActivity(Intent.createChooser(intent, "Send email..."));
                                break;
                            } else {
                                // No configured root contains the file. The exception leaves
                                // onPostExecute uncaught on the main thread.
                                throw new IllegalArgumentException("Failed to find configured root that contains " + canonicalPath);
                            }
                        } catch (IOException e) {
                            // A failure to resolve the canonical path is rethrown as an unchecked
                            // exception, just like the no-root case.
                            throw new IllegalArgumentException("Failed to resolve canonical path for " + attachment);
                        }
                    }
                }
                break;
            }
            default: {
                // Validation outcome. A null result means every active rule passed, or that there
                // were no rules, and the form is submitted. Otherwise the listener receives the
                // first failing view and its rule.
                FormValidator formValidator = (FormValidator) target;
                ValidationResult validationResult = (ValidationResult) result;
                if (validationResult == null) {
                    ((ValidationListener) formValidator.listener).submitForm();
                } else {
                    ValidationListener validationListener = (ValidationListener) formValidator.listener;
                    validationListener.onValidationError(validationResult.view, validationResult.rule);
                }
                // The task reference is cleared on completion here and on cancellation in
                // onCancelled, so the validator never keeps a finished task.
                formValidator.task = null;
                break;
            }
        }
    }

    /**
     * Only validation tasks (type 15) have their own cancel handling. They clear the validator's
     * task field instead of calling super. Every other type uses the default behaviour.
     */
    @Override
    public final void onCancelled() {
        switch (this.taskType) {
            case 15:
                ((FormValidator) this.target).task = null;
                return;
            default:
                super.onCancelled();
                return;
        }
    }

    /**
     * Runs on the worker thread. The returned object goes to onPostExecute unchanged. Types 1, 2
     * and 12 also replace a list on the target here, which dispatchResult relies on.
     */
    @Override
    public final Object doInBackground(Object[] params) {
        Object obj = this.target;
        switch (this.taskType) {
            case 0: {
                AdUrlLoader adUrlLoader = (AdUrlLoader) obj;
                try {
                    // Waits at most 1000 ms for the ad signals. On interruption, failure or
                    // timeout the error is logged and signals keeps its previous value, so the URL
                    // may be built without signals.
                    adUrlLoader.signals = (AdSignals) adUrlLoader.signalsFuture.get(1000L, TimeUnit.MILLISECONDS);
                } catch (InterruptedException e) {
                    AdLog.error("", e);
                } catch (ExecutionException e) {
                    AdLog.error("", e);
                } catch (TimeoutException e) {
                    AdLog.error("", e);
                }
                Uri.Builder builder = new Uri.Builder();
                // The query is made of the query text, the publisher id and the app version,
                // followed by every extra key/value pair in the map's iteration order. Each value
                // is cast to String.
                builder.scheme("https://").appendEncodedPath((String) AdFlag.adUrlPath.get());
                AdQueryInfo queryInfo = adUrlLoader.queryInfo;
                builder.appendQueryParameter("query", (String) queryInfo.query);
                builder.appendQueryParameter("pubId", (String) queryInfo.publisherId);
                builder.appendQueryParameter("mappver", (String) queryInfo.appVersion);
                Map extras = (Map) queryInfo.extras;
                for (String key : (Set<String>) extras.keySet()) {
                    builder.appendQueryParameter(key, (String) extras.get(key));
                }
                Uri uri = builder.build();
                AdSignals signals = adUrlLoader.signals;
                // Signals are appended only when they were obtained. An AdDataException is logged
                // and the unsigned URI is kept.
                if (signals != null) {
                    try {
                        uri = AdSignals.appendSignals(uri, signals.source.getSignals(adUrlLoader.context));
                    } catch (AdDataException e) {
                        AdLog.error("Unable to process ad data", e);
                    }
                }
                // Only the encoded query of the built URI is used, placed after "#" on the
                // loader's base URL. The scheme and path set above do not appear in the result.
                // With base "B" and query "query=x&pubId=y" the result is "B#query=x&pubId=y".
                return adUrlLoader.getBaseUrl() + "#" + uri.getEncodedQuery();
            }
            case 1: {
                // Copies params into a String array. This throws ArrayStoreException if any
                // element is not a String, and only the first element is used.
                String[] urls = Arrays.copyOf(params, params.length, String[].class);
                ((CompanyListFragment) obj).items = new ArrayList();
                return NetworkUtils.httpGet(urls[0]);
            }
            case 2: {
                String[] urls = Arrays.copyOf(params, params.length, String[].class);
                ((JobListFragment) obj).items = new ArrayList();
                return NetworkUtils.httpGet(urls[0]);
            }
            // Types 3 to 11 only fetch params[0] and return the body, which may be null. They
            // leave the target's lists as they are.
            case 3:
                return NetworkUtils.httpGet(((String) params[0]));
            case 4:
                return NetworkUtils.httpGet(((String) params[0]));
            case 5:
                return NetworkUtils.httpGet(((String) params[0]));
            case 6:
                return NetworkUtils.httpGet(((String) params[0]));
            case 7:
                return NetworkUtils.httpGet(((String) params[0]));
            case 8:
                return NetworkUtils.httpGet(((String) params[0]));
            case 9:
                return NetworkUtils.httpGet(((String) params[0]));
            case 10:
                return NetworkUtils.httpGet(((String) params[0]));
            case 11:
                return NetworkUtils.httpGet(((String) params[0]));
            case 12: {
                String[] urls = Arrays.copyOf(params, params.length, String[].class);
                ((SearchActivity) obj).jobs = new ArrayList();
                return NetworkUtils.httpGet(urls[0]);
            }
            case 13: {
                // params[0] is the file URL and params[1] is the base name. The file is saved as
                // that name with ".pdf" added.
                String fileUrl = ((String) params[0]);
                String name = ((String) params[1]);
                try {
                    HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(fileUrl).openConnection();
                    httpURLConnection.setRequestMethod("GET");
                    httpURLConnection.setDoInput(true);
                    // getInputStream throws an IOException for an HTTP error status. That
                    // exception is caught below, and the method then returns null.
                    httpURLConnection.connect();
                    InputStream inputStream = httpURLConnection.getInputStream();
                    File directory = new File(((SendEmail) obj).getExternalFilesDir("/"), "resume");
                    // Creates the resume directory under the external files root if it is missing
                    // or unreadable. If mkdir fails, the FileOutputStream below throws and the
                    // same catch block handles it.
                    if (!directory.exists() || !directory.canRead()) {
                        int flag = SendEmail.DEFAULT_FLAG;
                        Log.e("SendEmail", "directory created: " + directory.getAbsolutePath());
                        directory.mkdir();
                    }
                    // Writing to an existing name.pdf replaces the old content.
                    File pdfFile = new File(((SendEmail) obj).getExternalFilesDir("resume"), name + ".pdf");
                    FileOutputStream fileOutputStream = new FileOutputStream(pdfFile);
                    // Copies the body in 2048-byte chunks until read returns -1. A 5000-byte body
                    // is written as 2048, 2048 and 904 bytes.
                    byte[] buffer = new byte[2048];
                    while (true) {
                        int read = inputStream.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        fileOutputStream.write(buffer, 0, read);
                    }
                    fileOutputStream.close();
                    inputStream.close();
                    // The finished file is passed to onPostExecute, which looks it up again by
                    // name to build the attachment URI.
                    return pdfFile;
                } catch (IOException e) {
                    // Any IOException from connecting, reading or writing ends here. The null
                    // returned makes onPostExecute skip the email step.
                    Log.e("DownloadPdfTask", "Error downloading PDF file: " + e.getMessage());
                }
                return null;
            }
            case 14:
                return NetworkUtils.httpGet(((String) params[0]));
            // Form validation against a FormValidator. Rules are built by reflection on the first
            // run only (while rulesLoaded is false) and stored in formValidator.rules. Every run
            // then checks them in order and returns the first failure.
            default: {
                FormValidator formValidator = (FormValidator) obj;
                if (!formValidator.rulesLoaded) {
                    ArrayList fieldRules = new ArrayList();
                    ArrayList annotatedFields = new ArrayList();
                    ArrayList fields = new ArrayList();
                    Class<?> superclass = null;
                    Object validated = formValidator.target;
                    if (validated != null) {
                        // Collects fields of the validated object's class first, then each
                        // superclass up to but not including Object, so annotated fields inherited
                        // from base screens also get rules. Nothing is collected when the
                        // validator has no target.
                        fields.addAll(FormValidator.collectFields(validated.getClass()));
                        superclass = formValidator.target.getClass().getSuperclass();
                    }
                    while (superclass != null && !superclass.equals(Object.class)) {
                        ArrayList superFields = FormValidator.collectFields(superclass);
                        if (superFields.size() > 0) {
                            fields.addAll(superFields);
                        }
                        superclass = superclass.getSuperclass();
                    }
                    Iterator it = fields.iterator();
                    while (it.hasNext()) {
                        Field field = (Field) it.next();
                        Annotation[] annotations = field.getAnnotations();
                        // Only fields that carry at least one annotation go on to rule building.
                        if (annotations != null && annotations.length != 0) {
                            annotatedFields.add(field);
                        }
                    }
                    for (Field field : (ArrayList<Field>) annotatedFields) {
                        for (Annotation annotation : field.getAnnotations()) {
                            Class annotationType = annotation.annotationType();
                            // Exactly ten annotation types produce rules, and other annotations on
                            // the same field are ignored. Each matching annotation becomes its own
                            // FieldRule, so one field can carry several rules.
                            if (annotationType.equals(Required.class) || annotationType.equals(ConfirmPassword.class) || annotationType.equals(Email.class) || annotationType.equals(MinLength.class) || annotationType.equals(MaxLength.class) || annotationType.equals(Password.class) || annotationType.equals(Phone.class) || annotationType.equals(Url.class) || annotationType.equals(Numeric.class) || annotationType.equals(Validate.class)) {
                                fieldRules.add(new FieldRule(annotation, field));
                            }
                        }
                    }
                    // The comparator sets the order of the stored rules. That order decides which
                    // failure is reported first, and whether the @Password field is met before
                    // @ConfirmPassword in the checks below.
                    Collections.sort(fieldRules, new FieldRuleComparator(formValidator));
                    TextView passwordView = null;
                    TextView confirmPasswordView = null;
                    for (FieldRule fieldRule : (ArrayList<FieldRule>) fieldRules) {
                        if (fieldRule.annotation.annotationType().equals(Password.class)) {
                            // Only one @Password field is allowed. Its view is kept so the confirm
                            // rule can compare against it.
                            if (passwordView == null) {
                                passwordView = (TextView) formValidator.getView(fieldRule.field);
                            } else {
                                throw new IllegalStateException("You cannot annotate two fields in the same Activity with @Password.");
                            }
                        }
                        // @ConfirmPassword is accepted only after a @Password field in the sorted
                        // order, and only once. Otherwise rule building stops with
                        // IllegalStateException.
                        if (fieldRule.annotation.annotationType().equals(ConfirmPassword.class)) {
                            if (passwordView != null) {
                                if (confirmPasswordView == null) {
                                    confirmPasswordView = (TextView) formValidator.getView(fieldRule.field);
                                } else {
                                    throw new IllegalStateException("You cannot annotate two fields in the same Activity with @ConfirmPassword.");
                                }
                            } else {
                                throw new IllegalStateException("A @Password annotated field is required before you can use @ConfirmPassword.");
                            }
                        }
                        if (fieldRule.annotation.annotationType().equals(ConfirmPassword.class)) {
                            // The confirm rule is built with the password view so its check can
                            // compare the two fields. Null rules from either factory are not
                            // stored.
                            ValidationResult confirmRule = formValidator.createConfirmRule(fieldRule.field, fieldRule.annotation, passwordView);
                            if (confirmRule != null) {
                                formValidator.rules.add(confirmRule);
                            }
                        } else {
                            ValidationResult rule = formValidator.createRule(fieldRule.field, fieldRule.annotation);
                            if (rule != null) {
                                formValidator.rules.add(rule);
                            }
                        }
                    }
                    // Set only after all rules have been added, so later runs skip the reflection
                    // and reuse formValidator.rules.
                    formValidator.rulesLoaded = true;
                }
                if (formValidator.rules.size() != 0) {
                    // Rules are checked in their stored order, and the first rule that fails ends
                    // validation.
                    for (ValidationResult validationResult : (List<ValidationResult>) formValidator.rules) {
                        if (validationResult != null) {
                            View view = validationResult.view;
                            // Hidden or disabled views are skipped
                            if (view == null || (view.isShown() && view.isEnabled())) {
                                // A rule without a view is still checked, with null passed to
                                // isValid.
                                if (!validationResult.rule.isValid(view)) {
                                    return validationResult;
                                }
                            }
                        }
                    }
                    // Every checked rule passed. onPostExecute then calls submitForm.
                    return null;
                }
                // An empty rule list counts as a pass, and the form is submitted.
                Log.i("Validator", "No rules found. Passing validation by default.");
                return null;
            }
        }
    }

    /**
     * Does on the caller's thread what the HTTP branches of doInBackground do: types 1, 2 and 12
     * replace their target list, and every type then GETs params[0] and returns the body. Empty
     * params throw ArrayIndexOutOfBoundsException.
     */
    public final String requestJson(String... params) {
        String url;
        switch (this.taskType) {
            case 1:
                ((CompanyListFragment) this.target).items = new ArrayList<>();
                url = params[0];
                return NetworkUtils.httpGet(url);
            case 2:
                ((JobListFragment) this.target).items = new ArrayList<>();
                url = params[0];
                return NetworkUtils.httpGet(url);
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 14:
                url = params[0];
                return NetworkUtils.httpGet(url);
            case 12:
                ((SearchActivity) this.target).jobs = new ArrayList<>();
                url = params[0];
                return NetworkUtils.httpGet(url);
            default:
                url = params[0];
                return NetworkUtils.httpGet(url);
        }
    }

    /**
     * Main-thread handling of the JSON body for types 1–12 and 14, with 14 in the default branch.
     * Most branches end the loading state first, treat a null or empty body as no data, and read
     * the "data" array only when the "status" field of the object under "JOBS_APP" equals "ok". A
     * JSONException stops parsing, but entries added before it are still displayed.
     */
    public final void dispatchResult(String jsonBody) {
        switch (this.taskType) {
            case 1: {
                CompanyListFragment companyListFragment = (CompanyListFragment) this.target;
                super.onPostExecute(jsonBody);
                int initialPage = CompanyListFragment.INITIAL_PAGE;
                // Refreshing stops before the body is checked, so failed requests also clear the
                // spinner.
                companyListFragment.setRefreshing(false);
                if (jsonBody != null && jsonBody.length() != 0) {
                    try {
                        JSONObject response = new JSONObject(jsonBody).getJSONObject("JOBS_APP");
                        if (response.getString("status").equals("ok")) {
                            // Stores the server's total_records in page. A non-ok status sets it
                            // to 0 and logs the server's message under the fragment's tag.
                            companyListFragment.page = response.getInt("total_records");
                            JSONArray data = response.getJSONArray("data");
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject entry = data.getJSONObject(i);
                                CompanyItem companyItem = new CompanyItem();
                                // Every key read here must be present, because getString throws
                                // JSONException on a missing key. That ends the loop, and only the
                                // companies added so far are shown.
                                companyItem.id = entry.getString("outl_id");
                                companyItem.userName = entry.getString("user_name");
                                companyItem.cityName = entry.getString("city_name");
                                companyItem.logo = entry.getString("oult_image_logo");
                                companyItem.totalJobs = entry.getString("total_jobs");
                                companyItem.name = entry.getString("outl_name");
                                companyListFragment.items.add(companyItem);
                            }
                        } else {
                            companyListFragment.page = 0;
                            Log.e(companyListFragment.tag, response.getString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    CompanyAdapter companyAdapter = companyListFragment.adapter;
                    ArrayList items = companyListFragment.items;
                    // The loading row is removed before the insert position is taken. If 10 rows
                    // remain after removeLoading and 5 companies were parsed, rows 10 to 14 are
                    // reported through notifyItemRangeInserted(10, 5).
                    companyAdapter.removeLoading();
                    int start = companyAdapter.getItemCount();
                    int size = items.size();
                    companyAdapter.items.addAll(items);
                    companyAdapter.notifyItemRangeInserted(start, size);
                    // The empty state is judged by the adapter's total count across all pages
                    // loaded so far, not by this page alone.
                    if (companyListFragment.adapter.getItemCount() == 0) {
                        companyListFragment.swipeRefresh.setVisibility(View.GONE);
                        companyListFragment.notFoundLayout.setVisibility(View.VISIBLE);
                        return;
                    }
                    companyListFragment.notFoundLayout.setVisibility(View.GONE);
                    companyListFragment.swipeRefresh.setVisibility(View.VISIBLE);
                    return;
                }
                // With no body, only the not-found layout is shown. The swipe-refresh view keeps
                // whatever visibility it had.
                companyListFragment.notFoundLayout.setVisibility(View.VISIBLE);
                return;
            }
            case 2: {
                JobListFragment jobListFragment = (JobListFragment) this.target;
                super.onPostExecute(jsonBody);
                int initialPage = JobListFragment.INITIAL_PAGE;
                jobListFragment.setRefreshing(false);
                if (jsonBody != null && jsonBody.length() != 0) {
                    try {
                        // Same envelope and paging as the company list. total_records goes into
                        // the fragment's page field, and a non-ok status resets it to 0.
                        JSONObject response = new JSONObject(jsonBody).getJSONObject("JOBS_APP");
                        if (response.getString("status").equals("ok")) {
                            jobListFragment.page = response.getInt("total_records");
                            JSONArray data = response.getJSONArray("data");
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject entry = data.getJSONObject(i);
                                Job job = new Job();
                                // Each job needs all nine keys below, and a missing key stops the
                                // loop with the jobs parsed so far.
                                job.id = entry.getString("job_id");
                                job.outlineId = entry.getString("job_outline_id");
                                job.title = entry.getString("job_title");
                                job.companyName = entry.getString("outl_name");
                                job.createdAt = entry.getString("job_created_at");
                                job.designation = entry.getString("job_designation");
                                job.cityName = entry.getString("city_name");
                                job.email = entry.getString("outl_email");
                                job.userSource = entry.getString("user_source");
                                jobListFragment.items.add(job);
                            }
                        } else {
                            jobListFragment.page = 0;
                            Log.e(jobListFragment.tag, response.getString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    JobAdapter jobAdapter = jobListFragment.adapter;
                    ArrayList items = jobListFragment.items;
                    // Same append sequence as the company list: remove the loading row, record the
                    // count, add the page, then notify only the new range.
                    jobAdapter.removeLoading();
                    int start = jobAdapter.getItemCount();
                    int size = items.size();
                    jobAdapter.items.addAll(items);
                    jobAdapter.notifyItemRangeInserted(start, size);
                    if (jobListFragment.adapter.getItemCount() == 0) {
                        jobListFragment.swipeRefresh.setVisibility(View.GONE);
                        jobListFragment.notFoundLayout.setVisibility(View.VISIBLE);
                        return;
                    }
                    jobListFragment.notFoundLayout.setVisibility(View.GONE);
                    jobListFragment.swipeRefresh.setVisibility(View.VISIBLE);
                    return;
                }
                jobListFragment.notFoundLayout.setVisibility(View.VISIBLE);
                return;
            }
            case 3: {
                CategoryFragment categoryFragment = (CategoryFragment) this.target;
                super.onPostExecute(jsonBody);
                // The category request ends the loading state before parsing, whatever the
                // outcome.
                CategoryFragment.showContent(categoryFragment, false);
                if (jsonBody != null && jsonBody.length() != 0) {
                    try {
                        JSONObject response = new JSONObject(jsonBody).getJSONObject("JOBS_APP");
                        if (response.getString("status").equals("ok")) {
                            JSONArray data = response.getJSONArray("data");
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject entry = data.getJSONObject(i);
                                CategoryItem categoryItem = new CategoryItem();
                                // cate_id is read as an int, so a non-numeric value throws
                                // JSONException and stops parsing.
                                categoryItem.id = entry.getInt("cate_id");
                                categoryItem.name = entry.getString("cate_name");
                                categoryItem.image = entry.getString("cate_image");
                                categoryItem.totalJobs = entry.getString("cate_totol_jobs");
                                categoryFragment.entries.add(categoryItem);
                            }
                        } else {
                            Log.e(categoryFragment.tag, response.getString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // A new ItemAdapter (mode 0) is built over the fragment's whole entries list
                    // and set on the RecyclerView each time, instead of appending to an existing
                    // adapter.
                    ItemAdapter itemAdapter = categoryFragment.adapter = new ItemAdapter(categoryFragment.recyclerView.getContext(), categoryFragment.entries, 0);
                    categoryFragment.recyclerView.setAdapter(itemAdapter);
                    if (categoryFragment.adapter.getItemCount() == 0) {
                        categoryFragment.notFoundLayout.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        categoryFragment.notFoundLayout.setVisibility(View.GONE);
                        return;
                    }
                }
                categoryFragment.notFoundLayout.setVisibility(View.VISIBLE);
                return;
            }
            case 4: {
                ProviderFragment providerFragment = (ProviderFragment) this.target;
                super.onPostExecute(jsonBody);
                ProviderFragment.showContent(providerFragment, false);
                if (jsonBody != null && jsonBody.length() != 0) {
                    try {
                        JSONObject response = new JSONObject(jsonBody).getJSONObject("JOBS_APP");
                        if (response.getString("status").equals("ok")) {
                            JSONArray data = response.getJSONArray("data");
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject entry = data.getJSONObject(i);
                                Job job = new Job();
                                // Provider rows use a different key set from the job list:
                                // outlineId comes from "outl_user_id", and address and total
                                // applications are included as well.
                                job.id = entry.getString("job_id");
                                job.outlineId = entry.getString("outl_user_id");
                                job.title = entry.getString("job_title");
                                job.companyName = entry.getString("outl_name");
                                job.createdAt = entry.getString("job_created_at");
                                job.designation = entry.getString("job_designation");
                                job.address = entry.getString("outl_address");
                                job.totalApply = entry.getString("total_apply");
                                providerFragment.entries.add(job);
                            }
                        } else {
                            Log.e(providerFragment.tag, response.getString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // requireContext throws IllegalStateException if the fragment is no longer
                    // attached when the response arrives.
                    AppliedJobAdapter appliedJobAdapter = providerFragment.adapter = new AppliedJobAdapter(providerFragment.requireContext(), providerFragment.entries, 1);
                    providerFragment.recyclerView.setAdapter(appliedJobAdapter);
                    if (providerFragment.adapter.getItemCount() == 0) {
                        providerFragment.notFoundLayout.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        providerFragment.notFoundLayout.setVisibility(View.GONE);
                        return;
                    }
                }
                providerFragment.notFoundLayout.setVisibility(View.VISIBLE);
                return;
            }
            case 5: {
                super.onPostExecute(jsonBody);
                AboutUsActivity aboutUsActivity = (AboutUsActivity) this.target;
                // The content is shown before parsing, so it appears even when the request failed.
                aboutUsActivity.progressBar.setVisibility(View.GONE);
                aboutUsActivity.contentView.setVisibility(View.VISIBLE);
                if (jsonBody != null && jsonBody.length() != 0) {
                    try {
                        JSONObject response = new JSONObject(jsonBody).getJSONObject("JOBS_APP");
                        if (response.getString("status").equals("ok")) {
                            JSONArray data = response.getJSONArray("data");
                            int defaultIndex = AboutUsActivity.DEFAULT_INDEX;
                            Log.e("AboutUsActivity", "Sign-in DATA: " + data);
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject entry = data.getJSONObject(i);
                                AppInfo appInfo = new AppInfo();
                                // Both keys must exist for an entry to be parsed. The name and
                                // version shown on screen come from string resources instead.
                                entry.getString("app_name");
                                entry.getString("app_version");
                                appInfo.developer = entry.getString("app_developer");
                                appInfo.email = entry.getString("app_email");
                                appInfo.website = entry.getString("app_website");
                                appInfo.phone = entry.getString("app_phone");
                                appInfo.description = entry.getString("app_description");
                                ((AboutUsActivity) this.target).infoList.add(appInfo);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Nothing was parsed, either because of a non-ok status or a parse error, so a
                    // toast is shown and the views stay blank.
                    if (aboutUsActivity.infoList.isEmpty()) {
                        Toast.makeText(aboutUsActivity, aboutUsActivity.getString(R.string.nodata), Toast.LENGTH_LONG).show();
                        return;
                    }
                    // Only the first entry is displayed, even if the server sent several.
                    AppInfo appInfo = (AppInfo) aboutUsActivity.infoList.get(0);
                    aboutUsActivity.appNameText.setText(R.string.app_name);
                    aboutUsActivity.versionText.setText(R.string.app_version);
                    aboutUsActivity.developerText.setText(appInfo.developer);
                    aboutUsActivity.emailText.setText(appInfo.email);
                    aboutUsActivity.websiteText.setText(appInfo.website);
                    aboutUsActivity.phoneText.setText(appInfo.phone);
                    ImageLoader.with(aboutUsActivity).loadResource(R.mipmap.ic_launcher).into(aboutUsActivity.logoImage);
                    // The description is inserted as raw HTML inside a page that loads the custom
                    // font from the app's assets, with grey justified text. A null base URL means
                    // relative links have no origin.
                    aboutUsActivity.descriptionWebView.loadDataWithBaseURL(null, "<html><head><style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"file:///android_asset/fonts/custom.ttf\")}body{font-family: MyFont;color: #8b8b8b;text-align:justify}</style></head><body>" + appInfo.description + "</body></html>", "text/html", "utf-8", null);
                    return;
                }
                Toast.makeText(aboutUsActivity, aboutUsActivity.getString(R.string.nodata), Toast.LENGTH_LONG).show();
                return;
            }
            case 6: {
                super.onPostExecute(jsonBody);
                CityActivity cityActivity = (CityActivity) this.target;
                CityActivity.setLoading(cityActivity, false);
                if (jsonBody != null && jsonBody.length() != 0) {
                    try {
                        // The city endpoint puts the array directly under "JOBS_APP", with no
                        // status or data wrapper. An object there instead of an array throws
                        // JSONException, and no cities are added.
                        JSONArray data = new JSONObject(jsonBody).getJSONArray("JOBS_APP");
                        for (int i = 0; i < data.length(); i++) {
                            JSONObject entry = data.getJSONObject(i);
                            City city = new City();
                            // city_id and city_coun_id are read as ints, and each key read here
                            // must be present for the city to be added.
                            city.cityId = entry.getInt("city_id");
                            entry.getInt("city_coun_id");
                            city.countryName = entry.getString("coun_name");
                            entry.getString("coun_code");
                            city.cityName = entry.getString("city_name");
                            entry.getString("city_code");
                            ((CityActivity) this.target).cities.add(city);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // A new ItemAdapter in mode 1 is bound over the activity's cities list, and
                    // emptyView toggles on its count.
                    ItemAdapter itemAdapter = cityActivity.adapter = new ItemAdapter(cityActivity, cityActivity.cities, 1);
                    cityActivity.recyclerView.setAdapter(itemAdapter);
                    if (cityActivity.adapter.getItemCount() == 0) {
                        cityActivity.emptyView.setVisibility(View.VISIBLE);
                        return;
                    }
                    cityActivity.emptyView.setVisibility(View.GONE);
                    return;
                }
                cityActivity.emptyView.setVisibility(View.VISIBLE);
                return;
            }
            case 7: {
                CompanyDetail companyDetail = (CompanyDetail) this.target;
                super.onPostExecute(jsonBody);
                companyDetail.progressBar.setVisibility(View.GONE);
                companyDetail.contentView.setVisibility(View.VISIBLE);
                if (jsonBody != null && jsonBody.length() != 0) {
                    try {
                        JSONObject response = new JSONObject(jsonBody).getJSONObject("JOBS_APP");
                        if (response.getString("status").equals("ok")) {
                            JSONArray data = response.getJSONArray("data");
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject entry = data.getJSONObject(i);
                                // Writes into the activity's existing company object instead of
                                // creating one. With several entries the last one wins.
                                CompanyItem company = ((CompanyDetail) this.target).company;
                                company.id = entry.getString("outl_id");
                                company.userName = entry.getString("user_name");
                                company.cityName = entry.getString("city_name");
                                company.logo = entry.getString("oult_image_logo");
                                company.email = entry.getString("outl_email");
                                company.name = entry.getString("outl_name");
                                company.website = entry.getString("outl_website");
                                company.phone = entry.getString("outl_phone");
                                company.address = entry.getString("outl_address");
                                company.description = entry.getString("outl_description");
                                company.totalEmployees = entry.getString("outl_total_employees");
                                company.operatingSince = entry.getString("outl_operating_since");
                                company.facebookPage = entry.getString("outl_facebook_page");
                                company.instagramPage = entry.getString("outl_instagram_page");
                                company.twitterPage = entry.getString("outl_twitter_page");
                                company.linkedinPage = entry.getString("outl_linkedin_page");
                                entry.getString("user_source");
                                entry.getString("user_email");
                                ((CompanyDetail) this.target).company.alreadyLiked = entry.getInt("outl_already_liked");
                                ((CompanyDetail) this.target).company.likes = entry.getString("outl_likes");
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Log.e("CompanyDetail", "already liked: " + companyDetail.company.alreadyLiked);
                    // A positive outl_already_liked tints the like icon with the liked colour.
                    // Zero leaves the icon as it is.
                    if (companyDetail.company.alreadyLiked > 0) {
                        companyDetail.likeIcon.setColorFilter(ContextCompat.getColor(companyDetail, R.color.liked_color), PorterDuff.Mode.SRC_IN);
                    }
                    companyDetail.headText.setText("Company Head: " + companyDetail.company.userName);
                    // An empty city, email or address shows a prompt to update the company instead
                    // of the value.
                    if (companyDetail.company.cityName.isEmpty() && companyDetail.company.cityName.equals("")) {
                        companyDetail.cityText.setText("Update your Company");
                    } else {
                        companyDetail.cityText.setText(companyDetail.company.cityName);
                    }
                    if (!companyDetail.company.logo.isEmpty()) {
                        ImageLoader.with(companyDetail).load(companyDetail.company.logo).into(companyDetail.logoImage);
                    }
                    if (companyDetail.company.email.isEmpty() && companyDetail.company.email.equals("")) {
                        companyDetail.emailText.setText("Update your Company");
                    } else {
                        companyDetail.emailText.setText("Email:- " + companyDetail.company.email);
                    }
                    if (companyDetail.company.address.isEmpty() && companyDetail.company.address.equals("")) {
                        companyDetail.addressText.setText("Update your Company");
                    } else if (companyDetail.company.address.length() > 40) {
                        String shortAddress = companyDetail.company.address.substring(0, 40) + "...";
                        companyDetail.addressText.setText("Address:- " + shortAddress);
                    } else {
                        companyDetail.addressText.setText("Address:- " + companyDetail.company.address);
                    }
                    if (companyDetail.company.phone.isEmpty() && companyDetail.company.phone.equals("")) {
                        companyDetail.phoneText.setText("company phone not available");
                    } else {
                        companyDetail.phoneText.setText("Phone:- " + companyDetail.company.phone);
                    }
                    companyDetail.nameText.setText(companyDetail.company.name);
                    companyDetail.websiteText.setText("Web:- " + companyDetail.company.website);
                    companyDetail.operatingSinceText.setText("Operating Since:- " + companyDetail.company.operatingSince);
                    companyDetail.employeesText.setText("No. of Employees:- " + companyDetail.company.totalEmployees);
                    String likes = String.valueOf(companyDetail.company.likes);
                    // Formats the like count with US grouping, so "12345" becomes "12,345 Likes".
                    // Empty text shows "0". Non-numeric text makes Double.parseDouble throw
                    // NumberFormatException.
                    companyDetail.likesText.setText((likes.isEmpty() ? "0" : NumberFormat.getNumberInstance(Locale.US).format(Double.parseDouble(likes))) + " Likes");
                    String html = "<html><head><style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"file:///android_asset/fonts/custom.ttf\")}body{font-family: MyFont;color: #9E9E9E;text-align:left;font-size:14px;margin-left:0px}</style></head><body>" + companyDetail.company.description + "</body></html>";
                    companyDetail.descriptionWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                    // Each social link is parsed and its icon loaded only when the page value is
                    // non-empty. Otherwise the stored link is set to null, which marks that
                    // network as having no link.
                    if (!companyDetail.company.facebookPage.equals("") && !companyDetail.company.facebookPage.isEmpty()) {
                        companyDetail.facebookLink = companyDetail.parseLink(companyDetail.company.facebookPage);
                        ImageLoader.with(companyDetail).loadResource(R.drawable.ic_facebook).into(companyDetail.facebookIcon);
                    } else {
                        companyDetail.facebookLink = null;
                    }
                    if (!companyDetail.company.instagramPage.equals("") && !companyDetail.company.instagramPage.isEmpty()) {
                        companyDetail.instagramLink = companyDetail.parseLink(companyDetail.company.instagramPage);
                        ImageLoader.with(companyDetail).loadResource(R.drawable.ic_instagram).into(companyDetail.instagramIcon);
                    } else {
                        companyDetail.instagramLink = null;
                    }
                    if (!companyDetail.company.twitterPage.equals("") && !companyDetail.company.twitterPage.isEmpty()) {
                        companyDetail.twitterLink = companyDetail.parseLink(companyDetail.company.twitterPage);
                        ImageLoader.with(companyDetail).loadResource(R.drawable.ic_twitter).into(companyDetail.twitterIcon);
                    } else {
                        companyDetail.twitterLink = null;
                    }
                    if (!companyDetail.company.linkedinPage.equals("") && !companyDetail.company.linkedinPage.isEmpty()) {
                        companyDetail.linkedinLink = companyDetail.parseLink(companyDetail.company.linkedinPage);
                        ImageLoader.with(companyDetail).loadResource(R.drawable.ic_linkedin).into(companyDetail.linkedinIcon);
                        return;
                    }
                    companyDetail.linkedinLink = null;
                    return;
                }
                // No body: the detail views keep their defaults and only a message is shown.
                companyDetail.showMessage(companyDetail.getString(R.string.nodata));
                return;
            }
            case 8: {
                super.onPostExecute(jsonBody);
                EditProfileActivity editProfileActivity = (EditProfileActivity) this.target;
                editProfileActivity.progressBar.setVisibility(View.GONE);
                editProfileActivity.contentView.setVisibility(View.VISIBLE);
                if (jsonBody != null && jsonBody.length() != 0) {
                    try {
                        JSONObject response = new JSONObject(jsonBody).getJSONObject("JOBS_APP");
                        String[] genderOptions = EditProfileActivity.genderOptions;
                        Log.e("EditProfileActivity", "Sign-in DATA: " + response);
                        if (response.getString("status").equals("ok")) {
                            JSONArray data = response.getJSONArray("data");
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject entry = data.getJSONObject(i);
                                ((EditProfileActivity) this.target).nameEdit.setText(entry.getString("user_name"));
                                ((EditProfileActivity) this.target).emailEdit.setText(entry.getString("user_email"));
                                ((EditProfileActivity) this.target).phoneEdit.setText(entry.getString("user_phone"));
                                ((EditProfileActivity) this.target).gender = entry.getString("user_gender");
                                // The image id is stored, and the image is loaded into both the
                                // avatar and the header, only when a URL is present.
                                if (!entry.getString("user_image").isEmpty()) {
                                    ((EditProfileActivity) this.target).imageId = entry.getInt("user_image_id");
                                    ImageLoader.with((EditProfileActivity) this.target).load(entry.getString("user_image")).into(((EditProfileActivity) this.target).profileImage);
                                    ImageLoader.with((EditProfileActivity) this.target).load(entry.getString("user_image")).into(((EditProfileActivity) this.target).headerImage);
                                }
                                // Resume details apply only to job-seeker accounts with
                                // user_has_resume equal to "1". The URL is also saved to the app's
                                // private preferences under "user_resume" so other screens can
                                // read it.
                                if (!((EditProfileActivity) this.target).app.isJobProvider() && entry.getString("user_has_resume").equals("1")) {
                                    ((EditProfileActivity) this.target).resumeId = entry.getInt("user_resume_id");
                                    ((EditProfileActivity) this.target).resumeUrl = entry.getString("user_resume");
                                    MyApplication myApplication = ((EditProfileActivity) this.target).app;
                                    String resumeUrl = ((EditProfileActivity) this.target).resumeUrl;
                                    SharedPreferences.Editor edit = myApplication.getSharedPreferences(myApplication.prefsName, Context.MODE_PRIVATE).edit();
                                    edit.putString("user_resume", resumeUrl);
                                    edit.apply();
                                    ((EditProfileActivity) this.target).resumeIcon.setVisibility(View.VISIBLE);
                                    // The resume icon becomes clickable only for a non-empty URL.
                                    // Its ClickHandler is of kind 13 and receives this task.
                                    if (!((EditProfileActivity) this.target).resumeUrl.equals("")) {
                                        ((EditProfileActivity) this.target).resumeIcon.setOnClickListener(new ClickHandler(13, this));
                                    }
                                    ((EditProfileActivity) this.target).resumeText.setVisibility(View.GONE);
                                }
                                ((EditProfileActivity) this.target).countryId = entry.getInt("user_coun_id");
                            }
                        }
                        // Runs after the loop whether or not the status was ok, as long as the
                        // body parsed as JSON. A JSONException skips both the spinner setup and
                        // the follow-up request.
                        EditProfileActivity.populateGenderSpinner((EditProfileActivity) this.target);
                        EditProfileActivity profileActivity = (EditProfileActivity) this.target;
                        // A second GET to the options URL with a 120000 ms (two-minute) timeout.
                        // Its result goes to EditProfileResponseHandler for this activity, and
                        // TaskDispatcher kind 23 schedules it.
                        HttpRequest request = HttpRequest.create(AppConstants.optionsUrl);
                        request.method = "GET".toUpperCase();
                        request.timeout = 120000;
                        request.dispatcher = new TaskDispatcher(23, profileActivity);
                        request.responseHandler = new EditProfileResponseHandler(profileActivity, 0);
                        request.execute();
                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return;
                    }
                }
                // No body: a toast is shown and the form stays empty.
                Toast.makeText(editProfileActivity, editProfileActivity.getString(R.string.nodata), Toast.LENGTH_LONG).show();
                return;
            }
            case 9: {
                JobDetailsActivity jobDetailsActivity = (JobDetailsActivity) this.target;
                super.onPostExecute(jsonBody);
                jobDetailsActivity.progressBar.setVisibility(View.GONE);
                jobDetailsActivity.contentView.setVisibility(View.VISIBLE);
                if (jsonBody != null && jsonBody.length() != 0) {
                    try {
                        JSONObject response = new JSONObject(jsonBody).getJSONObject("JOBS_APP");
                        if (response.getString("status").equals("ok")) {
                            JSONArray data = response.getJSONArray("data");
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject entry = data.getJSONObject(i);
                                // Parsed values go into the activity's own job object. With
                                // several entries the last one wins.
                                Job job = ((JobDetailsActivity) this.target).job;
                                job.id = entry.getString("job_id");
                                job.outlineId = entry.getString("job_outline_id");
                                job.title = entry.getString("job_title");
                                job.companyName = entry.getString("outl_name");
                                job.createdAt = entry.getString("job_created_at");
                                job.designation = entry.getString("job_designation");
                                job.address = entry.getString("outl_address");
                                job.vacancy = entry.getString("job_vacancy");
                                job.phone = entry.getString("outl_phone");
                                job.email = entry.getString("outl_email");
                                job.website = entry.getString("outl_website");
                                job.description = entry.getString("job_description");
                                job.skills = entry.getString("job_skills");
                                job.qualification = entry.getString("job_qualification");
                                job.salary = entry.getString("job_salary");
                                job.userSource = entry.getString("user_source");
                                job.experience = entry.getString("job_experience");
                                job.cityName = entry.getString("city_name");
                                job.categoryName = entry.getString("cate_name");
                            }
                        } else {
                            Log.e(jobDetailsActivity.tag, response.getString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    SQLiteOpenHelper dbHelper = jobDetailsActivity.dbHelper;
                    String[] selectionArgs = {jobDetailsActivity.jobId};
                    SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
                    // The favourites lookup uses the activity's jobId, not the parsed job id. The
                    // cursor and database are closed before the result is used.
                    Cursor rawQuery = writableDatabase.rawQuery("SELECT id FROM favourite WHERE id=? ", selectionArgs);
                    boolean moveToFirst = rawQuery.moveToFirst();
                    rawQuery.close();
                    writableDatabase.close();
                    // moveToFirst is true only when a favourite row exists for this id, which
                    // selects the "already saved" label.
                    if (moveToFirst) {
                        jobDetailsActivity.saveJobText.setText(jobDetailsActivity.getString(R.string.save_job_already));
                    } else {
                        jobDetailsActivity.saveJobText.setText(jobDetailsActivity.getString(R.string.save_job));
                    }
                    jobDetailsActivity.titleText.setText(jobDetailsActivity.job.title);
                    jobDetailsActivity.companyText.setText(jobDetailsActivity.job.companyName);
                    jobDetailsActivity.dateText.setText("Date Posted :- " + jobDetailsActivity.job.createdAt);
                    jobDetailsActivity.designationText.setText("Designation :- " + jobDetailsActivity.job.designation);
                    jobDetailsActivity.categoryText.setText("Category:- " + jobDetailsActivity.job.categoryName);
                    // An empty address falls back to the city name.
                    if (jobDetailsActivity.job.address.isEmpty() && jobDetailsActivity.job.address.equals("")) {
                        jobDetailsActivity.addressText.setText("Address :- " + jobDetailsActivity.job.cityName);
                    } else {
                        jobDetailsActivity.addressText.setText("Address :- " + jobDetailsActivity.job.address);
                    }
                    jobDetailsActivity.phoneText.setText("Phone :- " + jobDetailsActivity.job.phone);
                    Integer.parseInt(jobDetailsActivity.job.outlineId);
                    // outlineId must hold an integer, or Integer.parseInt throws
                    // NumberFormatException. A value of 0 hides the website line with INVISIBLE,
                    // which keeps its space in the layout.
                    if (Integer.parseInt(jobDetailsActivity.job.outlineId) == 0) {
                        jobDetailsActivity.websiteText.setVisibility(View.INVISIBLE);
                    } else {
                        jobDetailsActivity.websiteText.setText("Website :- " + jobDetailsActivity.job.website);
                    }
                    jobDetailsActivity.emailText.setText("Email :- " + jobDetailsActivity.job.email);
                    // Html.fromHtml renders the HTML markup in these three fields as styled text
                    // in the TextViews.
                    jobDetailsActivity.qualificationText.setText(Html.fromHtml(jobDetailsActivity.job.qualification));
                    jobDetailsActivity.skillsText.setText(Html.fromHtml(jobDetailsActivity.job.skills));
                    jobDetailsActivity.experienceText.setText(Html.fromHtml(jobDetailsActivity.job.experience));
                    jobDetailsActivity.vacancyText.setText("Vacancy :- " + jobDetailsActivity.job.vacancy);
                    // A salary of "0" or empty shows the default salary string.
                    if (jobDetailsActivity.job.salary.equals("0") || jobDetailsActivity.job.salary.equals("")) {
                        jobDetailsActivity.salaryText.setText(jobDetailsActivity.getResources().getString(R.string.default_salary));
                    } else {
                        jobDetailsActivity.salaryText.setText(jobDetailsActivity.job.salary);
                    }
                    String html = "<html><head><style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"file:///android_asset/fonts/custom.ttf\")}body{font-family: MyFont;color: #9E9E9E;text-align:left;font-size:14px;margin-left:0px}</style></head><body>" + jobDetailsActivity.job.description + "</body></html>";
                    jobDetailsActivity.descriptionWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                    // The company id and user source are copied onto the activity for later
                    // actions on this job.
                    jobDetailsActivity.companyId = jobDetailsActivity.job.outlineId;
                    jobDetailsActivity.userSource = jobDetailsActivity.job.userSource;
                    return;
                }
                String message = jobDetailsActivity.getString(R.string.nodata);
                Toast.makeText(jobDetailsActivity, message, Toast.LENGTH_SHORT).show();
                return;
            }
            case 10: {
                super.onPostExecute(jsonBody);
                PrivacyActivity privacyActivity = (PrivacyActivity) this.target;
                privacyActivity.progressBar.setVisibility(View.GONE);
                privacyActivity.webView.setVisibility(View.VISIBLE);
                if (jsonBody != null && jsonBody.length() != 0) {
                    try {
                        JSONObject response = new JSONObject(jsonBody).getJSONObject("JOBS_APP");
                        if (response.getString("status").equals("ok")) {
                            JSONArray data = response.getJSONArray("data");
                            // Each entry overwrites privacyPolicy, so the last entry is the one
                            // shown.
                            for (int i = 0; i < data.length(); i++) {
                                ((PrivacyActivity) this.target).privacyPolicy = data.getJSONObject(i).getString("app_privacy_policy");
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    PrivacyActivity loadedActivity = (PrivacyActivity) this.target;
                    // Rendered in the same font wrapper as the other HTML screens, but with darker
                    // justified text.
                    String html = "<html><head><style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"file:///android_asset/fonts/custom.ttf\")}body{font-family: MyFont;color: #525252;text-align:justify}</style></head><body>" + loadedActivity.privacyPolicy + "</body></html>";
                    loadedActivity.webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                    return;
                }
                PrivacyActivity emptyActivity = (PrivacyActivity) this.target;
                String message = ((PrivacyActivity) this.target).getString(R.string.nodata);
                Toast.makeText(emptyActivity, message, Toast.LENGTH_LONG).show();
                return;
            }
            case 11: {
                ProfileActivity profileActivity = (ProfileActivity) this.target;
                super.onPostExecute(jsonBody);
                profileActivity.progressBar.setVisibility(View.GONE);
                profileActivity.contentView.setVisibility(View.VISIBLE);
                if (jsonBody != null && jsonBody.length() != 0) {
                    try {
                        JSONObject response = new JSONObject(jsonBody).getJSONObject("JOBS_APP");
                        int defaultIndex = ProfileActivity.DEFAULT_INDEX;
                        Log.e("ProfileActivity", "Sign-in DATA: " + response);
                        // The status and message are stored in static AppConstants fields before
                        // the status check, so other code can read them. Missing keys are stored
                        // as empty strings.
                        AppConstants.status = response.has("status") ? response.getString("status") : "";
                        AppConstants.message = response.has("message") ? response.getString("message") : "";
                        if (response.getString("status").equals("ok")) {
                            JSONArray data = response.getJSONArray("data");
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject entry = data.getJSONObject(i);
                                ((ProfileActivity) this.target).nameText.setText(entry.getString("user_name"));
                                ((ProfileActivity) this.target).emailText.setText(entry.getString("user_email"));
                                // An empty country name, or the literal text "null", shows a
                                // prompt to update it.
                                if (entry.getString("coun_name").isEmpty() || entry.getString("coun_name").equals("null")) {
                                    ((ProfileActivity) this.target).cityText.setText("Please Update Your City");
                                } else {
                                    ((ProfileActivity) this.target).cityText.setText(entry.getString("coun_name"));
                                }
                                if (!entry.getString("user_image").isEmpty()) {
                                    ImageLoader.with((ProfileActivity) this.target).load(entry.getString("user_image")).into(((ProfileActivity) this.target).profileImage);
                                }
                                // Job providers see companyView when user_has_outline is "1" and
                                // addCompanyView otherwise. Seekers see seekerView only when
                                // user_has_outline is not "1".
                                if (((ProfileActivity) this.target).app.isJobProvider()) {
                                    if (!entry.getString("user_has_outline").equals("1")) {
                                        ((ProfileActivity) this.target).addCompanyView.setVisibility(View.VISIBLE);
                                    } else {
                                        int index = ProfileActivity.DEFAULT_INDEX;
                                        Log.e("ProfileActivity", "ID: " + entry.getString("outl_id"));
                                        ((ProfileActivity) this.target).companyView.setVisibility(View.VISIBLE);
                                    }
                                } else if (!entry.getString("user_has_outline").equals("1")) {
                                    ((ProfileActivity) this.target).seekerView.setVisibility(View.VISIBLE);
                                }
                            }
                            return;
                        }
                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return;
                    }
                }
                // No body: a toast is shown and the profile views keep their defaults.
                String message = profileActivity.getString(R.string.nodata);
                Toast.makeText(profileActivity, message, Toast.LENGTH_LONG).show();
                return;
            }
            case 12: {
                super.onPostExecute(jsonBody);
                SearchActivity searchActivity = (SearchActivity) this.target;
                int limit = SearchActivity.LIMIT;
                searchActivity.setLoading(false);
                if (jsonBody != null && jsonBody.length() != 0) {
                    try {
                        JSONObject response = new JSONObject(jsonBody).getJSONObject("JOBS_APP");
                        Log.e(((SearchActivity) this.target).tag, "Main array: JOBS_APP");
                        if (response.getString("status").equals("ok")) {
                            ((SearchActivity) this.target).totalRecords = response.getInt("total_records");
                            JSONArray data = response.getJSONArray("data");
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject entry = data.getJSONObject(i);
                                Job job = new Job();
                                job.id = entry.getString("job_id");
                                job.outlineId = entry.getString("job_outline_id");
                                job.title = entry.getString("job_title");
                                job.companyName = entry.getString("outl_name");
                                job.createdAt = entry.getString("job_created_at");
                                job.designation = entry.getString("job_designation");
                                job.cityName = entry.getString("city_name");
                                job.email = entry.getString("outl_email");
                                job.userSource = entry.getString("user_source");
                                ((SearchActivity) this.target).jobs.add(job);
                            }
                        } else {
                            ((SearchActivity) this.target).totalRecords = 0;
                            Log.e(((SearchActivity) this.target).tag, response.getString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    JobAdapter jobAdapter = searchActivity.adapter;
                    ArrayList jobs = searchActivity.jobs;
                    // Same paging append as the job list. An empty result across all pages hides
                    // the RecyclerView and shows emptyView.
                    jobAdapter.removeLoading();
                    int start = jobAdapter.getItemCount();
                    int size = jobs.size();
                    jobAdapter.items.addAll(jobs);
                    jobAdapter.notifyItemRangeInserted(start, size);
                    if (searchActivity.adapter.getItemCount() == 0) {
                        searchActivity.recyclerView.setVisibility(View.GONE);
                        searchActivity.emptyView.setVisibility(View.VISIBLE);
                        return;
                    }
                    searchActivity.emptyView.setVisibility(View.GONE);
                    searchActivity.recyclerView.setVisibility(View.VISIBLE);
                    return;
                }
                // No body: emptyView is shown and the RecyclerView keeps its visibility.
                searchActivity.emptyView.setVisibility(View.VISIBLE);
                return;
            }
            default: {
                // Reached by type 14, which has no case of its own in this switch.
                super.onPostExecute(jsonBody);
                UserListActivity userListActivity = (UserListActivity) this.target;
                UserListActivity.setLoading(userListActivity, false);
                if (jsonBody != null && jsonBody.length() != 0) {
                    try {
                        JSONObject response = new JSONObject(jsonBody).getJSONObject("JOBS_APP");
                        if (response.getString("status").equals("ok")) {
                            JSONArray data = response.getJSONArray("data");
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject entry = data.getJSONObject(i);
                                UserItem userItem = new UserItem();
                                entry.getString("user_id");
                                userItem.name = entry.getString("user_name");
                                userItem.email = entry.getString("user_email");
                                userItem.phone = entry.getString("user_phone");
                                userItem.countryName = entry.getString("coun_name");
                                userItem.image = entry.getString("user_image");
                                userItem.resume = entry.getString("user_resume");
                                // user_has_resume is stored as the raw string from the server,
                                // alongside the resume URL.
                                userItem.hasResume = entry.getString("user_has_resume");
                                ((UserListActivity) this.target).items.add(userItem);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // A new ItemAdapter in mode 2 is built over the activity's items list for each
                    // response, and emptyView follows its count.
                    ItemAdapter itemAdapter = userListActivity.adapter = new ItemAdapter(userListActivity, userListActivity.items, 2);
                    userListActivity.recyclerView.setAdapter(itemAdapter);
                    if (userListActivity.adapter.getItemCount() == 0) {
                        userListActivity.emptyView.setVisibility(View.VISIBLE);
                        return;
                    }
                    userListActivity.emptyView.setVisibility(View.GONE);
                    return;
                }
                // No body: emptyView is shown without changing the adapter.
                userListActivity.emptyView.setVisibility(View.VISIBLE);
                return;
            }
        }
    }
}
