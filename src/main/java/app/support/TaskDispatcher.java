/*
 * Routes many unrelated callback interfaces through one class: the kind field picks a branch
 * inside the methods that switch on it, and target holds the object a callback acts on, cast at
 * call time to whatever that callback expects. A dispatcher is built with a kind and a target and
 * then handed to a listener API. The pairing chosen at construction must match the callback later
 * invoked, or the cast throws ClassCastException. onStart and onDismiss form a show/hide pair for
 * progress indicators, onRefresh and onJobClick drive list screens, and the remaining methods
 * adapt consent, analytics, inset, font, JSON and ad callbacks.
 */
package app.support;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.core.util.ObjectsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewCompatInternals;
import androidx.core.view.WindowInsetsCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.appcompat.app.AlertDialog;
import com.google.android.gms.internal.ads.LoadedNativeAd;
import appbar.AppBarLayout;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.internal.CollapsingTextHelperInternals;
import com.google.android.material.navigation.NavigationView;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.resources.CancelableFontCallback;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.analytics.connector.AnalyticsConnectorImpl;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;
import com.eltera.findjobs.AboutUsActivity;
import com.eltera.findjobs.AddCompanyActivity;
import com.eltera.findjobs.AddJobActivity;
import com.eltera.findjobs.EditJobActivity;
import com.eltera.findjobs.JobProviderMainActivity;
import com.eltera.findjobs.PrivacyActivity;
import com.eltera.findjobs.ProfileActivity;
import com.eltera.findjobs.R;
import com.eltera.findjobs.SearchActivity;
import com.eltera.findjobs.SearchAdvancedActivity;
import com.eltera.findjobs.SignInActivity;
import com.eltera.findjobs.UploadResume;

import app.fragments.CompanyListFragment;
import app.fragments.JobListFragment;
import app.fragments.AdLoadCallback;
import app.fragments.ProviderFragment;
import app.listing.CompanyAdapter;
import app.listing.JobAdapter;
import app.listing.AppliedJobAdapter;
import app.listing.AppliedJobItem;
import app.listing.JobClickCallback;
import app.jobs.listeners.DialogListener;
import app.jobs.listeners.AdDelayTask;
import model.Job;
import app.ads.NativeAdStyle;
import common.AppUtils;
import common.AppConstants;
import app.common.ConsentCallback;

import callbacks.EmptyCallback;
import callbacks.EmptyListener;

import consent.ConsentEventRunnable;
import consent.ConsentFormCallbacks;
import consent.ConsentFormError;
import consent.ConsentFormImpl;
import consent.ConsentFormView;
import consent.ConsentInformationImpl;
import consent.ConsentRequest;
import consent.FormActivityTracker;
import consent.MainThread;
import consent.OnConsentFormLoadSuccessListener;

import cz.msebera.android.httpclient.conn.scheme.SchemeRegistry;
import cz.msebera.android.httpclient.util.Args;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Objects;
import java.util.WeakHashMap;
import app.listing.ListInterstitialCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;

public final class TaskDispatcher implements
        StartListener,
        OnApplyWindowInsetsListener,
        SwipeRefreshLayout.OnRefreshListener,
        EmptyCallback,
        ObjectConstructor,
        SuccessContinuation,
        AnalyticsEventLogger,
        tc.d_2,
        OnConsentFormLoadSuccessListener,
        CancelableFontCallback.ApplyFont,
        EmptyListener,
        JobClickCallback,
        NavigationView.OnNavigationItemSelectedListener,
        NativeAd.OnNativeAdLoadedListener {

    /**
     * Selects the branch in the callbacks that switch on it; methods without a switch ignore it.
     */
    public int kind;
    /**
     * The object a callback works on; its runtime type depends on kind and on which callback is
     * invoked.
     */
    public Object target;

    public TaskDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Kind 29 always holds the scheme registry, which Args.notNull checks together with its label
     * before storing.
     */
    public TaskDispatcher(SchemeRegistry scheme) {
        this.kind = 29;

        Args.notNull(scheme, "Scheme registry");
        this.target = scheme;
    }

    public TaskDispatcher(ComponentContainer container) {
        this.kind = 8;
        this.target = container;
    }

    public TaskDispatcher(MaterialButtonToggleGroup toggleGroup) {
        this(4, toggleGroup);
    }

    /**
     * Only kinds 13 and 18 assign target here, so for any other value target keeps its default of
     * null. Kind 18 is used by onNativeAdLoaded only to obtain a fresh NativeAdStyle.
     */
    public TaskDispatcher(int state) {
        this.kind = state;
        if (state == 13) {
            this.target = null;
        } else if (state == 18) {
            this.target = new NativeAdStyle();
        }
    }

    /**
     * Accepts only a single-character string: null, empty or longer input maps to UNINITIALIZED,
     * and otherwise InitStates.fromChar maps the one character. The result is wrapped as kind 0.
     * Example: "ab" has length 2 and gives UNINITIALIZED.
     */
    public static TaskDispatcher fromValue(String s0) {
        InitState mode;
        if (TextUtils.isEmpty(s0) || s0.length() > 1) {
            mode = InitState.UNINITIALIZED;
        } else {
            mode = InitStates.fromChar(s0.charAt(0));
        }
        return new TaskDispatcher(0, mode);
    }

    @Override
    public final void onConsentFormLoadSuccess(ConsentFormImpl consentForm) {
        // The loaded form is stored on the request before deciding whether to show it, so the
        // request holds it even when nothing is shown.
        ConsentRequest consentRequest = (ConsentRequest) this.target;
        consentRequest.form = consentForm;
        ConsentInformationImpl consentInfo = (ConsentInformationImpl) consentRequest.consentInformation;
        boolean isConsentFormAvailable;
        // formAvailable is read under the consent information lock; when it is false the status
        // counts as 0 and no form is shown.
        synchronized (consentInfo.lock) {
            isConsentFormAvailable = consentInfo.formAvailable;
        }
        // status 2: a consent form still has to be shown
        if ((isConsentFormAvailable ? consentInfo.store.preferences.getInt("consent_status", 0) : 0) == 2) {
            Activity activity = (Activity) ((ConsentRequest) this.target).activity;
            ConsentCallback consentCallback = new ConsentCallback(this);
            Handler handler = MainThread.handler;
            // Showing must start on the main thread; any other thread gets an
            // IllegalStateException before the form's own state changes.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw new IllegalStateException("Method must be call on main thread.");
            } else if (consentForm.showCalled.compareAndSet(false, true)) {
                ConsentFormView consentLayout = consentForm.formView;
                ConsentFormCallbacks callbacks = consentLayout.callbacks;
                Objects.requireNonNull(callbacks);
                ConsentEventRunnable logEventRunnable = new ConsentEventRunnable(callbacks, 0);
                consentLayout.handler.post(logEventRunnable);
                // The tracker is registered for activity lifecycle callbacks on the application
                // and also kept on the form, together with the activity.
                FormActivityTracker activityTracker = new FormActivityTracker(consentForm, activity);
                consentForm.application.registerActivityLifecycleCallbacks(activityTracker);
                consentForm.lifecycleCallbacks.set(activityTracker);
                consentForm.activityHolder.activity = activity;
                // A non-cancelable translucent dialog hosts the form view, so the back key cannot
                // cancel it.
                Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
                dialog.setContentView(consentForm.formView);
                dialog.setCancelable(false);
                Window window = dialog.getWindow();
                // Without a window the dialog cannot be laid out, so this path cancels the
                // callback and shows nothing.
                if (window == null) {
                    new ConsentFormError(3, "Activity with null windows is passed in.").asException();
                    consentCallback.cancel();
                    return;
                }
                // -1 is MATCH_PARENT for both width and height, the ColorDrawable(0) background is
                // fully transparent, and flag 16777216 is FLAG_HARDWARE_ACCELERATED.
                window.setLayout(-1, -1);
                window.setBackgroundDrawable(new ColorDrawable(0));
                window.setFlags(16777216, 16777216);
                // The dismissal listener is set before show(), so it is in place before the dialog
                // can be dismissed.
                consentForm.dismissedListener.set(consentCallback);
                dialog.show();
                consentForm.dialog = dialog;
                consentForm.formView.sendEvent("UMP_messagePresented", "");
            } else {
                new ConsentFormError(3, consentForm.loadingPrivacyOptions ? "Privacy options form is being loading. Please try again later." : "ConsentForm#show can only be invoked once.").asException();
                consentCallback.cancel();
            }
        }
    }

    @Override
    public final void pullFrom(String appId, String str, Bundle bundle) {
        // Without an app id the event is not queued; only a warning is logged, and only when the
        // base exists.
        if (TextUtils.isEmpty(appId)) {
            MeasurementBase measurementBase = (MeasurementBase) ((MeasurementImpl) this.target).base;
            if (measurementBase != null) {
                MeasurementLogger logger = measurementBase.logger;
                MeasurementBase.markLogged(logger);
                logger.warnings.error(str, "AppId not known when logging event");
            }
        } else {
            ((MeasurementImpl) this.target).executor().execute(new l.g_2(this, appId, str, bundle, 12));
        }
    }

    @Override
    public final void onRefresh() {
        // Kind 16 reloads the company list; every other kind treats target as a JobListFragment.
        switch (this.kind) {
            case 16:
                CompanyAdapter companyListAdapter = ((CompanyListFragment) this.target).adapter;
                // Swapping in a new empty list and notifying clears the old rows before loadData
                // refills them using the fragment's current load mode.
                companyListAdapter.items = new ArrayList<>();
                companyListAdapter.notifyDataSetChanged();
                CompanyListFragment companyListFragment = (CompanyListFragment) this.target;
                companyListFragment.loadData(companyListFragment.loadMode);
                break;

            default:
                JobAdapter toppicklistadapter = ((JobListFragment) this.target).adapter;
                toppicklistadapter.items = new ArrayList<>();
                toppicklistadapter.notifyDataSetChanged();
                JobListFragment jobListFragment = (JobListFragment) this.target;
                jobListFragment.loadData(jobListFragment.loadMode);
                break;
        }
    }

    @Override
    public final void onDismiss() {
        // Kinds 23 and 27 do nothing, and any kind not listed is treated as UploadResume.
        switch (this.kind) {
            case 15:
                AppliedJobItem appliedJobListelm = (AppliedJobItem) this.target;
                // The removal and notifyItemRemoved use the same entry, and the range update then
                // rebinds rows from that position on, so later rows show their new positions.
                appliedJobListelm.adapter.items.remove(appliedJobListelm.entry);
                AppliedJobItem appliedJobListelm2 = (AppliedJobItem) target;
                appliedJobListelm2.adapter.notifyItemRemoved(appliedJobListelm2.entry);
                AppliedJobItem appliedJobListelm3 = (AppliedJobItem) target;
                AppliedJobAdapter appliedJobListAdapter = appliedJobListelm3.adapter;
                appliedJobListAdapter.notifyItemRangeChanged(appliedJobListelm3.entry, appliedJobListAdapter.items.size());
                break;

            case 20:
                AddCompanyActivity.setProgressVisible((AddCompanyActivity) this.target, false);
                break;

            case 21:
                AddJobActivity.setProgressVisible((AddJobActivity) this.target, false);
                break;

            // The submit button reappears as the progress bar hides; onStart does the reverse.
            case 22:
                ((EditJobActivity) this.target).progressBar.setVisibility(View.GONE);
                ((EditJobActivity) this.target).submitButton.setVisibility(View.VISIBLE);
                break;

            case 23:
            case 27:
                break;

            default:
                UploadResume uploadResume = (UploadResume) this.target;
                uploadResume.progressDialog.dismiss();
                break;
        }
    }

    /**
     * Builds an empty EnumMap from the stored generic type; the key type argument must be a plain
     * Class, otherwise JsonIOException is thrown.
     */
    @Override
    public final Object construct() {
        Type type = (Type) this.target;
        // A raw EnumMap class has no type arguments, so it is rejected here.
        if (!(type instanceof ParameterizedType)) {
            throw new JsonIOException("Invalid EnumMap type: ".concat(((Type) this.target).toString()));
        }
        // Index 0 is the key type. Example: EnumMap<Color, String> yields new
        // EnumMap(Color.class), while a wildcard or type-variable key is not a Class and falls
        // through to the exception.
        Type actualTypeArgument = ((ParameterizedType) type).getActualTypeArguments()[0];
        if (actualTypeArgument instanceof Class) {
            return new EnumMap((Class) actualTypeArgument);
        }
        throw new JsonIOException("Invalid EnumMap type: ".concat(((Type) this.target).toString()));
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        AppBarLayout appBarLayout = (AppBarLayout) this.target;
        WeakHashMap animatorMap = ViewCompatInternals.viewPropertyAnimatorMap;
        WindowInsetsCompat appliedInsets = null;
        // insets are only kept while the bar fits system windows
        if (ViewCompat.getFitsSystemWindows(appBarLayout)) {
            appliedInsets = insets;
        }
        // The bar is only updated and laid out again when the kept insets differ from those
        // already stored, so repeated equal dispatches change nothing.
        if (!ObjectsCompat.equals(appBarLayout.z, appliedInsets)) {
            appBarLayout.z = appliedInsets;
            // Whether the bar draws itself is worked out again here, and it requires a positive
            // top inset.
            appBarLayout.setWillNotDraw(!(appBarLayout.O != null && appBarLayout.getTopInset() > 0));
            appBarLayout.requestLayout();
        }
        // The incoming insets are returned unchanged, so nothing is consumed here.
        return insets;
    }

    @Override
    public final void onJobClick(View view, Job job) {
        SearchActivity searchActivity = (SearchActivity) this.target;
        int i = searchActivity.currentPage;
        // clickCount is static, so the count carries over across calls and instances.
        AppConstants.clickCount++;
        // an interstitial is shown on the configured click, otherwise the job opens directly
        if (AppConstants.interstitialStatus.equals("1") && AppConstants.clickCount == Integer.parseInt(AppConstants.interstitialShowCount) && AppUtils.isConnected()) {
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            AdRequest adRequest = new AdRequest(requestBuilder);
            InterstitialAd.load(searchActivity, searchActivity.getResources().getString(R.string.admob_interstitial_id), adRequest, new AdLoadCallback(4, searchActivity));
            searchActivity.adCallback = new ListInterstitialCallback(searchActivity, 3, job);
            searchActivity.progressDialog.setTitle("Please wait");
            searchActivity.progressDialog.setMessage("Ad Loading.....");
            searchActivity.progressDialog.setCancelable(false);
            searchActivity.progressDialog.show();
            // A delayed task holding the same job runs after 6000 ms while the non-cancelable
            // progress dialog stays up.
            new Handler().postDelayed(new AdDelayTask(searchActivity, 1, job), 6000L);
        } else {
            searchActivity.openJobDetail(job);
        }
        // Example: with a show count of 3 and a reset count of 5, the third click shows an ad and
        // the fifth resets the counter to 1. The next click then counts as 2, so the ad returns on
        // the second click after the reset.
        if (AppConstants.clickCount == Integer.parseInt(AppConstants.interstitialResetCount)) {
            AppConstants.clickCount = 1;
        }
    }

    /**
     * Mirrors onDismiss(): onStart shows progress for a kind and onDismiss() hides it again, so
     * kinds must match in both switches.
     */
    @Override
    public final void onStart() {
        switch (this.kind) {
            case 15:
                break;
            case 20:
                AddCompanyActivity.setProgressVisible((AddCompanyActivity) this.target, true);
                break;
            case 21:
                AddJobActivity.setProgressVisible((AddJobActivity) this.target, true);
                break;
            case 22:
                ((EditJobActivity) this.target).progressBar.setVisibility(View.VISIBLE);
                ((EditJobActivity) this.target).submitButton.setVisibility(View.GONE);
                break;
            case 23:
            case 27:
                break;
            default:
                // The dialog is made cancelable, so the user can close it before onDismiss runs.
                UploadResume uploadResume = (UploadResume) this.target;
                uploadResume.progressDialog.setMessage(uploadResume.getString(R.string.loading));
                uploadResume.progressDialog.setIndeterminate(false);
                uploadResume.progressDialog.setCancelable(true);
                uploadResume.progressDialog.show();
                break;
        }
    }

    @Override
    public final void onError(IOException iOException) {
        // Every branch only prints the stack trace, so kind does not change the outcome.
        switch (this.kind) {
            case 15:
                iOException.printStackTrace();
                break;

            case 20:
                iOException.printStackTrace();
                break;

            case 21:
                iOException.printStackTrace();
                break;

            case 22:
                iOException.printStackTrace();
                break;

            default:
                iOException.printStackTrace();
                break;
        }

    }

    @Override
    public final Task then(Object obj) {
        // The continuation ignores the previous task's result and returns an already completed
        // task holding true.
        return Tasks.forResult(Boolean.TRUE);
    }

    @Override
    public final void apply(Typeface typeface) {
        CollapsingTextHelperInternals fontTarget = (CollapsingTextHelperInternals) this.target;
        // The helper is recalculated only when setTypefaceInternal returns true.
        if (fontTarget.setTypefaceInternal(typeface)) {
            fontTarget.recalculate(false);
        }
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        JobProviderMainActivity mainActivity = (JobProviderMainActivity) this.target;
        // The drawer closes for every selection, including ids no case handles; those return
        // false, so the item is not shown as selected.
        mainActivity.drawerLayout.closeDrawers();

        switch (menuItem.getItemId()) {
            case R.id.menu_go_about:
                Intent intent0 = new Intent(mainActivity, AboutUsActivity.class);
                mainActivity.startActivity(intent0);

                return true;
            case R.id.menu_go_logout:

                JobProviderMainActivity activity = (JobProviderMainActivity) this.target;

                // Logout is not immediate; it waits for the user to confirm in a dialog.
                AlertDialog.Builder dialog6 = new AlertDialog.Builder(activity);
                dialog6.setTitle(activity.getString(R.string.menu_logout));
                dialog6.setMessage(activity.getString(R.string.logout_msg));
                dialog6.setPositiveButton(android.R.string.ok, new DialogListener(activity, 1));
                dialog6.setNegativeButton(android.R.string.cancel, new DialogListener(activity, 0));
                dialog6.show();

                return true;
            case R.id.menu_go_rate:
                Context Context2 = (JobProviderMainActivity) this.target;
                final String appName2 = Context2.getPackageName();

                // The store app URI is tried first; if no activity can handle it, the same details
                // page opens through a web URL.
                try {
                    Context2.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appName2)));
                } catch (ActivityNotFoundException anfe) {
                    Context2.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appName2)));
                }

                return true;
            case R.id.menu_go_privacy:
                Intent intent1 = new Intent(mainActivity, PrivacyActivity.class);
                mainActivity.startActivity(intent1);
                return true;
            case R.id.menu_go_profile:
                Intent intent6 = new Intent(mainActivity, ProfileActivity.class);
                // NEW_TASK with CLEAR_TOP reuses an existing instance in the back stack and closes
                // the activities above it.
                intent6.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mainActivity.startActivity(intent6);

                return true;
            case R.id.menu_go_share:
                JobProviderMainActivity activity1 = (JobProviderMainActivity) this.target;

                Intent sendIntent3 = new Intent();
                sendIntent3.setAction(Intent.ACTION_SEND);
                // The shared text is the share_msg string with the package name appended directly,
                // with no separator added.
                sendIntent3.putExtra(Intent.EXTRA_TEXT, activity1.getResources().getString(R.string.share_msg) + activity1.getPackageName());
                sendIntent3.setType("text/plain");
                activity1.startActivity(sendIntent3);

                return true;
            case R.id.menu_go_job:
                JobProviderMainActivity activity3 = (JobProviderMainActivity) this.target;

                activity3.toolbar.setTitle(activity3.getString(R.string.job_list));
                // A new fragment replaces whatever occupies frame_container, and commit()
                // schedules the change rather than running it at once.
                ProviderFragment fragment = new ProviderFragment();
                androidx.fragment.app.FragmentManager manager = ((JobProviderMainActivity) target).fragmentManager;
                androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.frame_container, fragment);
                transaction.commit();

                return true;
            case R.id.menu_go_signin:
                Intent intent7 = new Intent(mainActivity, SignInActivity.class);
                intent7.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mainActivity.startActivity(intent7);

                return true;
        }
        return false;
    }

    /**
     * The bundle is passed through with a fixed origin and event name; nothing is added to it.
     */
    @Override
    public final void logEvent(Bundle bundle) {
        ((AnalyticsConnectorImpl) (AnalyticsConnector) this.target).logEvent("clx", "_ae", bundle);
    }

    @Override
    public final void onNativeAdLoaded(LoadedNativeAd nativeAd) {
        // An ad that arrives after the activity is gone, finishing or being recreated is destroyed
        // at once instead of being attached to that screen.
        if (((SearchAdvancedActivity) target).isDestroyed() || ((SearchAdvancedActivity) target).isFinishing() || ((SearchAdvancedActivity) target).isChangingConfigurations()) {
            nativeAd.destroy();
            return;
        }
        ((SearchAdvancedActivity) target).nativeAd = nativeAd;

        ((SearchAdvancedActivity) target).nativePlaceholder.setVisibility(View.GONE);

        ((SearchAdvancedActivity) target).templateView.setVisibility(View.VISIBLE);

        ColorDrawable background = new ColorDrawable(((SearchAdvancedActivity) target).getResources().getColor(R.color.colorPrimary));
        // A kind-18 dispatcher is built only for its fresh NativeAdStyle target.
        Object styleHolder = new TaskDispatcher(18).target;
        ((NativeAdStyle) styleHolder).mainBackground = background;
        // The styles carrying the primary-colour background are applied to the template before the
        // ad is set on it.
        NativeAdStyle styles = (NativeAdStyle) styleHolder;
        ((SearchAdvancedActivity) target).templateView.setStyles(styles);
        ((SearchAdvancedActivity) target).templateView.setNativeAd(nativeAd);
    }

}
