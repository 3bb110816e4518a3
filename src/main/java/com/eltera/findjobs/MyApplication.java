/*
 * Sets up app-wide state and holds the session. attachBaseContext installs MultiDex when the VM
 * lacks support. onCreate registers with OneSignal and copies its user id and opt-in into
 * Preferences, swaps the serif font, starts ad and push-token work, and restores a kept session
 * into AppConstants. The same object watches every activity start and keeps the latest one in
 * currentActivity. When the whole process starts, it asks activityTracker to show an ad over that
 * activity. The other methods read and write the session in the private preferences file named by
 * prefsName, which other screens reach through getInstance().
 */
package com.eltera.findjobs;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;
import com.google.firebase.inject.Provider;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.TokenFetchRunnable;
import com.onesignal.OneSignal;
import com.onesignal.internal.OneSignalImp;
import com.onesignal.user.internal.PushSubscription;
import com.onesignal.user.internal.Subscription;
import com.onesignal.user.internal.UserManager;

import app.ads.SplashAdCallback;

import callbacks.ApplicationCallback;

import common.AppConstants;

import app.jobs.listeners.ActivityTracker;

import java.io.File;
import java.lang.reflect.Field;
import java.util.HashSet;

import prefs.Preferences;

import startup.AdsInitRunnable;
import startup.PushTokenListener;

/**
 * onCreate registers this object both for activity-lifecycle callbacks and as a process-lifecycle
 * observer, so the callback methods below only fire after that registration has run.
 */
public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver, ApplicationCallback {
    /**
     * Created in onCreate just after the lifecycle registrations. onStart and onActivityStarted
     * read it, and its isShowingAd flag decides whether currentActivity may change.
     */
    public ActivityTracker activityTracker;
    /**
     * The last activity seen starting while no ad was showing. onStart passes it to the ad.
     */
    public Activity currentActivity;
    public final String logTag = "MyApplication";
    public final String prefsName = "jobsapp";

    public MyApplication() {
        // The framework constructs the application, and each construction overwrites the static
        // instance. getInstance therefore returns null only before that happens.
        instance = this;
    }

    public static synchronized MyApplication getInstance() {
        return instance;
    }

    public static MyApplication instance;

    @Override
    public final void attachBaseContext(Context context) {
        // The framework calls this before onCreate, so the MultiDex setup below finishes before
        // any of the onCreate work runs.
        super.attachBaseContext(context);
        HashSet hashSet = MultiDex.installedApk;
        Log.i("MultiDex", "Installing application");
        // When MultiDex.IS_VM_MULTIDEX_CAPABLE is set, no patching is done and startup continues.
        if (MultiDex.IS_VM_MULTIDEX_CAPABLE) {
            Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.");
            return;
        }
        try {
            ApplicationInfo applicationInfo = null;
            try {
                // getApplicationInfo can throw on a test Context. The exception is only logged,
                // and applicationInfo stays null so patching is skipped instead of failing.
                applicationInfo = getApplicationInfo();
            } catch (RuntimeException e) {
                Log.w("MultiDex", "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.", e);
            }
            if (applicationInfo == null) {
                Log.i("MultiDex", "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled.");
            } else {
                // Receives the APK path and the app's data directory, both taken from the
                // ApplicationInfo.
                MultiDex.doInstallation(this, new File(applicationInfo.sourceDir), new File(applicationInfo.dataDir));
                Log.i("MultiDex", "install done");
            }
        } catch (Exception e) {
            Log.e("MultiDex", "MultiDex installation failure", e);
            // Any failure while patching is rethrown as a RuntimeException that carries only the
            // message. This stops the application from starting.
            throw new RuntimeException("MultiDex installation failed (" + e.getMessage() + ").");
        }
    }

    @Override
    public final void onCallback() {
    }

    @Override
    public final void onCreate() {
        String onesignalId;
        boolean optedIn;
        super.onCreate();
        ((OneSignalImp) OneSignal.oneSignal.getValue()).initWithContext(this, "YOUR_ONESIGNAL_APP_ID");
        if (!((UserManager) OneSignal.getUser()).getOnesignalId().isEmpty()) {
            onesignalId = ((UserManager) OneSignal.getUser()).getOnesignalId();
        } else {
            onesignalId = "";
        }
        if (((PushSubscription) ((UserManager) OneSignal.getUser()).getPushSubscription()).getOptedIn()) {
            optedIn = true;
        } else {
            optedIn = false;
        }
        // An empty OneSignal id skips this block, so Preferences keeps whatever id and flag it
        // already had.
        if (!onesignalId.isEmpty()) {
            Log.d(this.logTag, "Onesignal User Id: " + ((UserManager) OneSignal.getUser()).getOnesignalId() + " onesignalIsisSubscribed: " + ((PushSubscription) ((UserManager) OneSignal.getUser()).getPushSubscription()).getToken() + " id: " + ((Subscription) ((UserManager) OneSignal.getUser()).getPushSubscription()).getId() + " Option in" + ((PushSubscription) ((UserManager) OneSignal.getUser()).getPushSubscription()).getOptedIn());
            // A stored id whose stored subscribed flag is 0 is removed before the new pair is
            // written. For example, stored id "a" with flag 0 is cleared, then the current id and
            // flag are put back.
            if (!Preferences.getString("isOneSignalUserId").equals("") && Preferences.getInt("isOneSignalSubscribed") == 0) {
                Preferences.remove("isOneSignalUserId");
                Preferences.remove("isOneSignalSubscribed");
            }
            Preferences.putString("isOneSignalUserId", onesignalId);
            // The opt-in is kept as 1 for true and 0 for false under isOneSignalSubscribed.
            Preferences.putInt(optedIn ? 1 : 0, "isOneSignalSubscribed");
        }
        Context applicationContext = getApplicationContext();
        // Replace the default SERIF typeface with the bundled font
        try {
            // A missing or unreadable asset throws here and lands in the catch, which leaves SERIF
            // unchanged.
            Typeface createFromAsset = Typeface.createFromAsset(applicationContext.getAssets(), "fonts/custom.ttf");
            Field declaredField = Typeface.class.getDeclaredField("SERIF");
            declaredField.setAccessible(true);
            // SERIF is static, so set takes null as its target object. Later reads of
            // Typeface.SERIF return the bundled font.
            declaredField.set(null, createFromAsset);
        } catch (Exception unused) {
            Log.d("font matters : ", "Can not set custom font fonts/custom.ttf instead of SERIF");
        }
        // Ad setup starts on its own thread only when isAdsInitialize in a second private
        // preferences file is non-zero. With the default of 0 it is skipped.
        if (getInstance().getSharedPreferences("com.eltera.findjobs_EsattoApp", Context.MODE_PRIVATE).getInt("isAdsInitialize", 0) != 0) {
            new Thread(new AdsInitRunnable(15, this)).start();
        }
        Boolean startupFlag = AppConstants.startupFlag;
        registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        this.activityTracker = new ActivityTracker();
        Provider messagingStore = FirebaseMessaging.transportFactory;
        FirebaseMessaging messaging;
        synchronized (FirebaseMessaging.class) {
            // Runs under the FirebaseMessaging class lock and binds to the default FirebaseApp.
            // FirebaseApp.getInstance throws if that app has not been initialised.
            messaging = FirebaseMessaging.getInstance(FirebaseApp.getInstance());
        }
        // Request the push token on the messaging executor and listen for its completion
        TaskCompletionSource tokenSource = new TaskCompletionSource();
        TokenFetchRunnable tokenTask = new TokenFetchRunnable(messaging, 15, tokenSource);
        // The token fetch runs on the messaging executor rather than the calling thread. The
        // listener added next is called once tokenSource completes, with either a token or an
        // exception.
        messaging.initExecutor.execute(tokenTask);
        tokenSource.task.addOnCompleteListener(new PushTokenListener(1, this));
        // A kept session gets back the company and résumé that its sign-in put in AppConstants.
        if (isLoggedIn()) {
            SharedPreferences prefs = getSharedPreferences(this.prefsName, Context.MODE_PRIVATE);
            // A missing outl_id gives 0, the no-company value that setCompanyId also uses.
            AppConstants.companyId = prefs.getInt("outl_id", 0);
            // The one stored résumé string goes into all three AppConstants fields. A missing key
            // gives an empty string in each.
            AppConstants.resumeUrl = AppConstants.resumePath = AppConstants.resumeFile = prefs.getString("user_resume", "");
        }
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onResume() {
    }

    /**
     * This is the process-level start from the lifecycle observer. It fires when the app as a
     * whole comes to the foreground, not once per activity.
     */
    @Override
    public final void onStart() {
        ActivityTracker tracker = this.activityTracker;
        tracker.showAdIfAvailable(this.currentActivity, new SplashAdCallback(16, tracker));
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Log.d(this.logTag, "onActivityCreated: ");
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Log.d(this.logTag, "onActivityDestroyed: ");
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Log.d(this.logTag, "onActivityPaused: ");
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Log.d(this.logTag, "onActivityResumed: ");
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Log.d(this.logTag, "onActivitySaveInstanceState: ");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Log.d(this.logTag, "onActivityStarted: ");
        // currentActivity stops being updated while activityTracker.isShowingAd is true.
        if (!this.activityTracker.isShowingAd) {
            this.currentActivity = activity;
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Log.d(this.logTag, "onActivityStopped: ");
    }

    public final boolean isJobProvider() {
        // Every getter reads the prefsName file on each call and gets false, 0 or "" for a missing
        // key. A fresh install therefore reads as not logged in, not a job provider, and with no
        // user.
        return getSharedPreferences(this.prefsName, Context.MODE_PRIVATE).getBoolean("IsJobProvider", false);
    }

    public final boolean isLoggedIn() {
        return getSharedPreferences(this.prefsName, Context.MODE_PRIVATE).getBoolean("IsLoggedIn", false);
    }

    public final long getLastTime() {
        return getSharedPreferences(this.prefsName, Context.MODE_PRIVATE).getLong("lastTime", 0L);
    }

    public final String getEmail() {
        return getSharedPreferences(this.prefsName, Context.MODE_PRIVATE).getString("email", "");
    }

    public final String getUserHasOutline() {
        return getSharedPreferences(this.prefsName, Context.MODE_PRIVATE).getString("user_has_outline", "");
    }

    // Named apart from Context's own hidden getUserId(), which returns the numeric user.
    public final String getUserIdString() {
        return getSharedPreferences(this.prefsName, Context.MODE_PRIVATE).getString("user_id", "");
    }

    public final String getUserName() {
        return getSharedPreferences(this.prefsName, Context.MODE_PRIVATE).getString("user_name", "");
    }

    public final void setJobProvider(boolean jobProvider) {
        SharedPreferences.Editor edit = getSharedPreferences(this.prefsName, Context.MODE_PRIVATE).edit();
        edit.putBoolean("IsJobProvider", jobProvider);
        // apply changes the in-memory preferences at once and writes the file in the background,
        // so a read right after already sees the new value.
        edit.apply();
    }

    public final void setLastSessionTime(long time) {
        SharedPreferences.Editor edit = getSharedPreferences(this.prefsName, Context.MODE_PRIVATE).edit();
        // Stored under lastSessionTime, which none of the getters here read. getLastTime reads
        // lastTime, which only setLastTime writes.
        edit.putLong("lastSessionTime", time);
        edit.apply();
    }

    public final void setLastTime(long time) {
        SharedPreferences.Editor edit = getSharedPreferences(this.prefsName, Context.MODE_PRIVATE).edit();
        edit.putLong("lastTime", time);
        edit.apply();
    }

    /**
     * Keeps the signed-in user's company (0 for none) in the session and in AppConstants.companyId.
     */
    public final void setCompanyId(int companyId) {
        // The in-memory value changes at once. The saved copy is what onCreate puts back on the
        // next start when the user is logged in.
        AppConstants.companyId = companyId;
        SharedPreferences.Editor edit = getSharedPreferences(this.prefsName, Context.MODE_PRIVATE).edit();
        edit.putInt("outl_id", companyId);
        edit.apply();
    }

    public final void setLoggedIn(boolean loggedIn) {
        SharedPreferences.Editor edit = getSharedPreferences(this.prefsName, Context.MODE_PRIVATE).edit();
        // isLoggedIn reads this back, and onCreate checks it on the next start before restoring
        // the company and résumé.
        edit.putBoolean("IsLoggedIn", loggedIn);
        edit.apply();
    }

    /**
     * All six profile fields go through one editor, so they are applied together. AppConstants is
     * left alone, so companyId in memory keeps its value until setCompanyId or the next start.
     */
    public final void saveUser(String userId, String userName, String email, String hasOutline, String hasResume, String resume) {
        SharedPreferences.Editor edit = getSharedPreferences(this.prefsName, Context.MODE_PRIVATE).edit();
        edit.putString("user_id", userId);
        edit.putString("user_name", userName);
        edit.putString("email", email);
        edit.putString("user_has_outline", hasOutline);
        edit.putString("user_has_resume", hasResume);
        edit.putString("user_resume", resume);
        // A new or cleared session has no company until sign-in or adding one sets it.
        edit.remove("outl_id");
        edit.apply();
    }
}
