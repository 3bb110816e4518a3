/*
 * Landing screen: one button opens the latest jobs, one opens the advanced search, and an
 * underlined link either signs in or, when already signed in, asks to sign out. Before the
 * latest-jobs screen opens, an interstitial ad may be loaded behind a blocking progress dialog,
 * with a HomeRunnable posted to run six seconds later. onCreate starts a native ad load whenever
 * the home or exit native ad flag is "1". On API 33 and above it requests the notification
 * permission through a launcher registered in the constructor.
 */
package com.eltera.findjobs;

import app.fragments.AdLoadCallback;

import com.google.android.gms.ads.internal.client.AdClientFactory;
import com.google.android.gms.ads.internal.client.AdClientRegistry;
import com.google.android.gms.ads.internal.client.AdListenerWrapper;
import com.google.android.gms.ads.internal.client.AdLoaderBuilderTask;
import com.google.android.gms.ads.internal.client.NoOpAdLoader;
import com.google.android.gms.ads.internal.client.NoOpAdLoaderSource;
import com.google.android.gms.ads.internal.client.RemoteAdLoaderBuilder;

import app.listing.NativeAdListener;

import com.google.android.gms.ads.internal.util.client.AdLog;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdLoader;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.gms.internal.ads.NativeAdListenerWrapper;
import common.AnalyticsParams;
import com.google.android.gms.internal.ads.SdkHelpers;
import com.google.android.gms.internal.ads.MediationAdapterCreator;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.library.nativeAd.TemplateView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import common.AppConstants;
import common.AppUtils;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import nativeads.NativeAdHolder;

import app.ads.SplashAdCallback;

import androidx.core.content.ContextCompat;

import prefs.Preferences;

import results.PermissionResultCallback;

import startup.StartupHelper;

import ui.HomeRunnable;
import app.jobs.listeners.NativeAdDialog;
import ui.SignOutClickListener;

public class HomeActivity extends AppCompatActivity implements View.OnClickListener {
    public Button latestButton, searchButton;
    public TextView signInText;

    public LinearLayout mainLayout;
    public TemplateView adView;
    public LinearLayout placeholderLayout;
    /**
     * POST_NOTIFICATIONS is requested only on API 33 and above.
     */
    public final String[] permissions = {"android.permission.POST_NOTIFICATIONS"};
    public final String tag = HomeActivity.class.getSimpleName();
    public MyApplication app;
    public InterstitialAd interstitialAd;

    public NativeAdHolder nativeAdHolder;
    
    public FirebaseAnalytics analytics;

    /**
     * Static, so all instances share one dialog. Each onCreate replaces it and onDestroy dismisses
     * it.
     */
    public static ProgressDialog progressDialog;
    public final ActivityResultLauncher<String> permissionLauncher;

    public HomeActivity() {
        // The launcher is registered at construction because androidx requires registration before
        // the activity starts. PermissionResultCallback receives the user's answer.
        ActivityResultContracts.RequestPermission contract = new ActivityResultContracts.RequestPermission();
        PermissionResultCallback callback = new PermissionResultCallback(17, this);
        this.permissionLauncher = registerForActivityResult(contract, callback);
    }

    public final void openHome() {
        // Signed-in users go to JobProviderMainActivity or MainActivity depending on their role,
        // with CLEAR_TOP; others go to MainActivity. In both cases this activity finishes, so
        // pressing back does not return here.
        if (app.isLoggedIn()) {
            Intent intent = new Intent(getApplicationContext(), app.isJobProvider() ? JobProviderMainActivity.class : MainActivity.class);
            Bundle params = AnalyticsParams.forItem("provider", "Job Provider Home");
            analytics.logEvent("job_provider_screen_event", params);
            
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            finish();
        } else {
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            Bundle params = AnalyticsParams.forItem("latest", "Latest Jobs");
            analytics.logEvent("latest_jobs_screen_event", params);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            finish();
        }
    }

    @Override
    public final void onBackPressed() {
        // The exit dialog gets the native ad holder only when exitNativeAd is "1", and null
        // otherwise.
        new NativeAdDialog(this, (AppConstants.exitNativeAd.equals("1") ? nativeAdHolder : null)).show();
    }

    @Override
    public void onClick(View view) {
        
        Intent intent = null;
        
        int id = view.getId();
        if (id == R.id.btn_search_jobs) {
            intent = new Intent(this, SearchAdvancedActivity.class);
            Bundle params = AnalyticsParams.forItem("search_jobs", "Jobs Search");
            analytics.logEvent("search_jobs_screen_event", params);
            startActivity(intent);
        } else if (id == R.id.btn_latest_jobs) {
            Log.e(tag, "CO_ADS_LOGIN: " + AppConstants.coAdsLogin);
            // Opens the next screen at once when the login ad flag is not "1" or
            // AppUtils.canShowAds returns false.
            if (!AppConstants.coAdsLogin.equals("1") || !AppUtils.canShowAds()) {
                openHome();
            } else {
                Log.e(tag, "Interstitial Ads load Request is Starting....");
                AdRequest.Builder requestBuilder = new AdRequest.Builder();
                AdRequest adRequest = new AdRequest(requestBuilder);
                // AdLoadCallback receives the load result. The dialog cannot be cancelled, so the
                // user waits for that callback or for the HomeRunnable posted to run after 6000
                // ms.
                InterstitialAd.load(this, getResources().getString(R.string.admob_interstitial_id), adRequest, new AdLoadCallback(3, this));
                progressDialog.setTitle("Please wait");
                progressDialog.setMessage("Ad Loading.....");
                progressDialog.setCancelable(false);
                progressDialog.show();
                progressDialog.show();
                new Handler().postDelayed(new HomeRunnable(this,0), 6000);
            }
        } else if (id == R.id.txt_signin) {
            // A signed-out user opens SignInActivity; a signed-in user gets a sign-out
            // confirmation, with listener variant 0 for OK and variant 3 for cancel.
            if (!app.isLoggedIn()) {
                intent = new Intent(getApplicationContext(), SignInActivity.class);
                Bundle params = AnalyticsParams.forItem("sign_in", "Sign In Screen");
                analytics.logEvent("sign_in_screen_event", params);
                startActivity(intent);
            } else {
                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
                alertBuilder.setTitle(getString(R.string.menu_logout));
                alertBuilder.setMessage(getString(R.string.logout_msg));
                SignOutClickListener positiveListener = new SignOutClickListener(this, 0);
                alertBuilder.setPositiveButton(android.R.string.ok, positiveListener);
                SignOutClickListener negativeListener = new SignOutClickListener(this, 3);
                alertBuilder.setNegativeButton(android.R.string.cancel, negativeListener);
                alertBuilder.show();
            }

        }
       
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_home);
        new StartupHelper(this);
        this.analytics = FirebaseAnalytics.getInstance(this);
        this.app = MyApplication.getInstance();
        applyWindowSettings();
        progressDialog = new ProgressDialog(this);
        this.signInText = findViewById(R.id.txt_signin);
        this.searchButton = findViewById(R.id.btn_search_jobs);
        this.latestButton = findViewById(R.id.btn_latest_jobs);
        this.adView = findViewById(R.id.native_ad_template);
        this.mainLayout = findViewById(R.id.home_main_layout);
        this.placeholderLayout = findViewById(R.id.native_placeholder);
        
        // The label reflects the sign-in state when the screen is created and is underlined
        // through HTML.
        String signInLabel = app.isLoggedIn() ? getResources().getString(R.string.home_btn_signout) : getResources().getString(R.string.home_btn_signin);
        this.signInText.setText(Html.fromHtml("<u>" + signInLabel + "</u>"));
        
        ///Admob Ads///

        if (!AppConstants.homeNativeAd.equals("1") && !AppConstants.exitNativeAd.equals("1")) {
            this.mainLayout.setVisibility(View.VISIBLE);
        } else {
            if (AppConstants.homeNativeAd.equals("1")) {
                // When the home native ad is on, HomeRunnable variant 1 is posted to the UI thread
                // instead of mainLayout being shown here.
                runOnUiThread(new HomeRunnable(this,1));
            } else {
                this.mainLayout.setVisibility(View.VISIBLE);
            }
            String adUnitId = getString(R.string.admob_native_id);
            AdClientFactory loaderFactory = AdClientRegistry.instance.loaderFactory;
            MediationAdapterCreator adapterCreator = new MediationAdapterCreator();
            // The builder comes from the registry's loader factory. A failure to attach either
            // listener is only logged, so loading still goes ahead.
            RemoteAdLoaderBuilder builder = (RemoteAdLoaderBuilder) new AdLoaderBuilderTask(loaderFactory, this, adUnitId, adapterCreator).create(this, false);
            NativeAdListener adListener = new NativeAdListener(4, this);
            try {
                builder.setAdListener(new AdListenerWrapper(adListener));
            } catch (RemoteException e) {
                AdLog.warn("Failed to set AdListener.", e);
            }
            SplashAdCallback adCallback = new SplashAdCallback(15, this);
            try {
                builder.addNativeAdListener(new NativeAdListenerWrapper(1, adCallback));
            } catch (RemoteException e) {
                AdLog.warn("Failed to add google native ad listener", e);
            }
            AdLoader adLoader;
            try {
                // If building fails, a NoOpAdLoader is used instead, so the loadAd call below can
                // still be made.
                adLoader = new AdLoader(this, builder.build());
            } catch (RemoteException e) {
                AdLog.error("Failed to build AdLoader.", e);
                NoOpAdLoaderSource source = new NoOpAdLoaderSource();
                adLoader = new AdLoader(this, new NoOpAdLoader(source));
            }
            adLoader.loadAd(new AdRequest(new AdRequest.Builder()));
        }
        ///Admob Ads////

        this.searchButton.setOnClickListener(this);
        this.latestButton.setOnClickListener(this);
        this.signInText.setOnClickListener(this);
        // Runs only on API 33 and above, and only while the saved flag is false. Here the flag is
        // set only when the permission is already granted, so after a denial the request is made
        // again on a later onCreate.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2 && !MyApplication.getInstance().getSharedPreferences("com.eltera.findjobs_EsattoApp", Context.MODE_PRIVATE).getBoolean("isPerimissionPostNotification", false)) {
            if (ContextCompat.checkSelfPermission(this, this.permissions[0]) == PackageManager.PERMISSION_GRANTED) {
                Preferences.putBoolean("isPerimissionPostNotification", true);
            } else {
                // Both rationale branches only log; the request is launched either way.
                if (SdkHelpers.shouldShowNotificationRationale(this)) {
                    Log.e(tag, "inside else first time don't allow");
                } else {
                    Log.e(tag, "inside else 2nd time don't allow");
                    Log.e(tag, "if you don't want such deeply you can simply write else ");
                }
                this.permissionLauncher.launch(this.permissions[0]);
            }
        }
    }

    /**
     * Draws the status bar behind a window in the app's dark primary colour.
     */
    public final void applyWindowSettings() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
    }

    @Override
    public final void onDestroy() {
        if (this.interstitialAd != null) {
            // Drops the interstitial reference, destroys any native ad holder, and dismisses the
            // shared static dialog before super.onDestroy.
            this.interstitialAd = null;
        }
        NativeAdHolder holder = this.nativeAdHolder;
        if (holder != null) {
            holder.destroy();
        }
        progressDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }
}
