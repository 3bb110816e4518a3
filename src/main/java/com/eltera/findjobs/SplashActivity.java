/*
 * Runs the splash screen: it decides whether to request an interstitial ad, starts background work
 * when the network is up, and later routes the user to the update, intro or home screen. onCreate
 * sets the splash-ad flag for a user not yet marked isFreshUser, then calls loadInterstitialAd,
 * then hands an AdvertisingIdFetcher to a single-thread executor. fetchConfig sends the config
 * GET, whose reply goes to SplashResponseHandler. openNextScreen does the final navigation. These
 * steps share state through static AppConstants fields such as androidId, deviceId,
 * latestVersionName and introActivity, which the later methods read rather than receive as
 * arguments.
 */
package com.eltera.findjobs;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import app.fragments.AdLoadCallback;
import app.jobs.listeners.AdvertisingIdFetcher;
import app.jobs.listeners.SplashResponseHandler;

import common.AnalyticsParams;
import network.NetworkUtils;
import com.google.firebase.analytics.FirebaseAnalytics;

import common.AppConstants;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import androidx.appcompat.app.AppCompatActivity;

import network.HttpRequest;

import com.google.android.gms.ads.AdRequest;

import prefs.Preferences;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SplashActivity extends AppCompatActivity {

    public MyApplication application;
    public FirebaseAnalytics firebaseAnalytics;
    /**
     * Serves both as the default read for isSplashInterstitialAds and as its "off" value.
     */
    public static final int ZERO_VALUE = 0;
    public ExecutorService executor;
    public String message;
    public InterstitialAd interstitialAd;


    public final String TAG = "SplashActivity";

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        Log.e(TAG, "onDestroy: " + interstitialAd);
        super.onDestroy();

    }

    @Override
    public final void onStart() {
        super.onStart();

    }

    /**
     * Requests an interstitial only when isSplashInterstitialAds in the app's shared preferences
     * file is nonzero. The ad itself is not returned here; it reaches AdLoadCallback.
     */
    public final void loadInterstitialAd() {
        // Interstitial Ads
        SharedPreferences splashIntPrefs = MyApplication.getInstance().getSharedPreferences("com.eltera.findjobs_EsattoApp", MODE_PRIVATE);
        // A missing key reads as ZERO_VALUE, so on a device where the flag was never stored no ad
        // is requested.
        int isLoad = splashIntPrefs.getInt("isSplashInterstitialAds", ZERO_VALUE);
        if (isLoad != ZERO_VALUE) {
            AppConstants.interstitialRequested = 1;
            Log.e(TAG, "Interstitial Ads load Request is Starting.... ");
            Preferences.saveBoolean("isFreshUser", true);
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest adRequest = new AdRequest(builder);
            // Loading is asynchronous, so this method returns before the ad is ready.
            // AdLoadCallback, built with this activity, receives the result.
            InterstitialAd.load(this,
                    getResources().getString(R.string.admob_interstitial_id),
                    adRequest,
                    new AdLoadCallback(6, this));
        } else {
            Log.e(TAG, "Interstitial Ads not Loaded!");
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so this has to come
        // before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        // Obtain the FirebaseAnalytics instance.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        setContentView(R.layout.activity_splash);
        Window window = getWindow();
        // Without this flag the window does not draw the status bar background, and
        // setStatusBarColor would have no visible effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        application = MyApplication.getInstance();

        Context mContext = getBaseContext();
        mContext.getSharedPreferences(mContext.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        AppConstants.androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);


        SharedPreferences splashPrefs = MyApplication.getInstance().getSharedPreferences("com.eltera.findjobs_EsattoApp", MODE_PRIVATE);
        // A missing isFreshUser key counts as false. Such a user gets the splash-ad flag set to 1
        // before loadInterstitialAd below reads it, so these two steps must stay in this order.
        if (splashPrefs.getBoolean("isFreshUser", false) == false) {
            Log.e(TAG, "FirstUser: " + "Interstitial SET");
            Preferences.saveInt(1, "isSplashInterstitialAds");
        }

        loadInterstitialAd();

        if (NetworkUtils.isConnected(SplashActivity.this)) {
            executor = Executors.newSingleThreadExecutor();
            // The fetcher gets this activity so it can report back to it.
            executor.execute(new AdvertisingIdFetcher(this, SplashActivity.this));
            // shutdown lets the already queued fetcher finish but accepts no further tasks, so the
            // executor's thread can end. When offline, this method only shows the toast and does
            // not move on by itself.
            executor.shutdown();
        } else {
            Toast.makeText(application.getApplicationContext(), "Network not available!", Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Any version name other than "1.7" that is newer opens the update screen; a null, equal or
     * older one falls through to home or intro.
     */
    public final void openNextScreen() {
        if (!"1.7".equals(AppConstants.latestVersionName)) {
            // Comparison is part by part, so "1.10" and "1.7.1" are newer than "1.7"; a
            // non-numeric part throws NumberFormatException.
            if (AppConstants.latestVersionName != null && isNewer(AppConstants.latestVersionName, "1.7")) {
                // The update screen is chosen only when the server version parses as strictly
                // newer. For example, "1.10" splits into 1 and 10; the first parts are equal and
                // 10 > 7, so the user is sent here.
                Intent updates = new Intent(getApplicationContext(), UpdateYourApp.class);
                Bundle bundle = new Bundle();
                bundle.putString("version_name", AppConstants.latestVersionName);
                bundle.putString("update", "Update App");
                firebaseAnalytics.logEvent("update_screen_event", bundle);
                // The same bundle is both the analytics parameters and the intent extras;
                // UpdateYourApp reads "version_name" from it.
                updates.putExtras(bundle);
                startActivity(updates);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                // finish removes the splash from the back stack, and the return below keeps the
                // home route from also starting.
                finish();
                return;
            }
        }
        // introActivity 0 goes straight to home; any other value shows the intro first.
        Intent updates = new Intent(getApplicationContext(), AppConstants.introActivity == 0 ? HomeActivity.class : IntroActivity.class);
        Bundle bundle = AnalyticsParams.forItem("home", "App Home");
        firebaseAnalytics.logEvent("home_screen_event", bundle);
        startActivity(updates);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        finish();
    }

    /** Whether dotted version name a is newer than b, compared number by number. */
    private static boolean isNewer(String a, String b) {
        // Only a is trimmed. Parts are compared left to right, and a side with fewer parts is
        // padded with 0.
        String[] x = a.trim().split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0, q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                // Returns at the first differing part. If every part matches, as with "1.7.0"
                // against "1.7" (the third part is 0 against a padded 0), the loop ends and the
                // result is false.
                return p > q;
            }
        }
        return false;
    }

    public final void fetchConfig() {
        // The "&" is appended directly, so configUrl is expected to already carry a query string.
        String url = AppConstants.configUrl + "&devi_id=" + AppConstants.deviceId;
        HttpRequest r = HttpRequest.create(url);
        r.method = "GET".toUpperCase();
        // 1000 * 120 ms gives a two-minute timeout.
        r.timeout = 1000 * 120;
        // The config response is handed to SplashResponseHandler together with this activity,
        // which continues the flow from there.
        r.responseHandler = new SplashResponseHandler(SplashActivity.this, 2);
        r.execute();
    }
}
