/*
 * Runs each ad step of the app twice where an ad can be placed: once with MobileAds.fill false,
 * where no ad arrives and the screen must still move on, and once with fill true, where the ad is
 * loaded, used and then let go. Each test turns a step on before building its activity, either
 * through an AppConstants flag or through a flag in the JobServer's app row. AppTestBase starts a
 * server per test and supplies waitUntil and nextActivity, which run the main looper until a
 * result appears. resetAds then clears all the static ad state so that one test cannot switch on
 * an ad step in the next.
 */
package com.eltera.findjobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.fragments.CompanyListFragment;
import app.fragments.JobListFragment;
import app.jobs.listeners.ActivityTracker;
import app.jobs.listeners.NativeAdDialog;
import app.listing.CompanyNativeAdViewHolder;
import app.listing.CompanyViewHolder;
import app.listing.JobNativeAdViewHolder;
import app.listing.JobViewHolder;

import com.google.android.material.navigation.NavigationView;
import com.library.nativeAd.TemplateView;

import common.AppConstants;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

/** Every ad step with the stand-in's "no fill" (default) and, where the code places an ad, with fill. */
@RunWith(RobolectricTestRunner.class)
public class AdStepsTest extends AppTestBase {
    /**
     * The Robolectric application cast to MyApplication, so tests can reach its activityTracker
     * and hand it process lifecycle events through onStart.
     */
    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();

    /**
     * AppConstants fields and MobileAds.fill are static and outlive the test instance, so every
     * flag goes back to "0" and fill to false after each test. The two int counters,
     * interstitialRequested and adClickCount, are set back to 0.
     */
    @After
    public void resetAds() {
        MobileAds.fill = false;
        AppConstants.splashScreenAds = AppConstants.appOpenAds = AppConstants.homeNativeAd = AppConstants.exitNativeAd = "0";
        AppConstants.adsEnabled = AppConstants.coAdsLogin = AppConstants.nativeAdsEnabled = AppConstants.interstitialEnabled = AppConstants.bannerAdsEnabled = "0";
        AppConstants.interstitialShowCount = AppConstants.interstitialResetCount = "0";
        AppConstants.adClickCount = AppConstants.interstitialRequested = 0;
    }

    /**
     * Sets the flag to "1" on the first row of the server's app table, so the app reads it when it
     * fetches its settings instead of from a field the test sets directly.
     */
    private void serverAds(String flag) throws Exception {
        server.rows("app").get(0).put(flag, "1");
    }

    /**
     * Waits until the activity starts another one and returns the started class name, which the
     * tests compare with the expected screen.
     */
    private static String next(android.app.Activity activity) {
        return nextActivity(activity).getComponent().getClassName();
    }

    // --- splash ---

    @Test
    public void splashInterstitialWithoutAdGoesHome() throws Exception {
        // With no fill the splash still counts exactly one interstitial request and must then go
        // on to HomeActivity.
        serverAds("app_splash_screen");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(HomeActivity.class.getName(), next(splash));
        assertEquals(1, AppConstants.interstitialRequested);
    }

    @Test
    public void splashInterstitialIsShownThenHome() throws Exception {
        MobileAds.fill = true;
        serverAds("app_splash_screen");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The loaded ad is held in interstitialAd; once HomeActivity has started the field must be
        // null again, so the ad is not kept after the step.
        waitUntil(() -> splash.interstitialAd != null);
        assertEquals(HomeActivity.class.getName(), next(splash));
        assertNull(splash.interstitialAd);
    }

    @Test
    public void splashAppOpenWithoutAdGoesHome() throws Exception {
        // The app_ads_open flag asks for an app-open ad at splash; with no fill the tracker holds
        // no ad and home still opens.
        serverAds("app_ads_open");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(HomeActivity.class.getName(), next(splash));
        assertNull(app.activityTracker.appOpenAd);
    }

    @Test
    public void appOpenAdIsShownWhenTheAppComesBack() {
        // With fill on and appOpenAds set directly, the tracker can load an app-open ad on the
        // next start of the process.
        MobileAds.fill = true;
        AppConstants.appOpenAds = "1";
        Robolectric.buildActivity(HomeActivity.class).setup();
        ActivityTracker tracker = app.activityTracker;
        // onStart is the process's ON_START (Robolectric does not install the manifest's
        // ProcessLifecycleOwnerInitializer, so the test hands the event in)
        app.onStart();
        // The first ON_START finds no ad, so it only starts a load; the test waits until the
        // tracker reports one available.
        waitUntil(tracker::isAdAvailable);
        // Kept so the test can later prove that the used ad was dropped and a different one
        // loaded.
        InterstitialAd ad = tracker.appOpenAd;
        // The second ON_START has an ad ready and shows it at once: isShowingAd is already true
        // before the looper runs again.
        app.onStart();
        assertTrue(tracker.isShowingAd);
        // Once the ad is dismissed, isShowingAd goes back to false and appOpenAd holds a new
        // object, so a fresh ad was loaded after the shown one.
        waitUntil(() -> !tracker.isShowingAd);
        assertNotSame(ad, tracker.appOpenAd);
    }

    // --- home ---

    @Test
    public void homeNativeAndExitDialogGoOnWithoutAd() {
        // Both native flags are on but there is no fill: after idling, the main layout is visible
        // and the home ad view has no ad.
        AppConstants.homeNativeAd = AppConstants.exitNativeAd = "1";
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, home.mainLayout.getVisibility());
        assertNull(home.adView.nativeAd);
        // Back opens the exit NativeAdDialog; with no ad its template is GONE and its close button
        // still finishes HomeActivity.
        home.onBackPressed();
        NativeAdDialog dialog = (NativeAdDialog) ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, ((TemplateView) dialog.findViewById(R.id.native_ad_template)).getVisibility());
        dialog.findViewById(R.id.dialogClose).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void homeNativeAdIsPlacedAndReusedByTheExitDialog() {
        MobileAds.fill = true;
        AppConstants.homeNativeAd = AppConstants.exitNativeAd = "1";
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The loaded native ad is kept in nativeAdHolder. Once it is set, the placeholder is gone
        // and the same object is bound in the home ad view.
        waitUntil(() -> home.nativeAdHolder != null);
        assertEquals(View.GONE, home.placeholderLayout.getVisibility());
        assertSame(home.nativeAdHolder, home.adView.nativeAd);
        // The exit dialog reuses the held ad and does not load another, so its template shows the
        // identical object.
        home.onBackPressed();
        TemplateView template = ShadowDialog.getLatestDialog().findViewById(R.id.native_ad_template);
        assertEquals(View.VISIBLE, template.getVisibility());
        assertSame(home.nativeAdHolder, template.nativeAd);
    }

    @Test
    public void homeInterstitialWithoutAdOpensLatestJobs() {
        // coAdsLogin puts an interstitial step before the latest-jobs screen; the notification
        // permission is granted before the activity is built.
        AppConstants.coAdsLogin = "1";
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The click shows the static progress dialog during the ad step. With no fill,
        // MainActivity still starts, and the dialog has been dismissed by then.
        home.latestButton.performClick();
        assertTrue(HomeActivity.progressDialog.isShowing());
        assertEquals(MainActivity.class.getName(), next(home));
        assertFalse(HomeActivity.progressDialog.isShowing());
    }

    @Test
    public void homeInterstitialIsShownThenLatestJobs() {
        MobileAds.fill = true;
        AppConstants.coAdsLogin = "1";
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.latestButton.performClick();
        // With fill the interstitial is held on the activity and is cleared again by the time
        // MainActivity is started.
        waitUntil(() -> home.interstitialAd != null);
        assertEquals(MainActivity.class.getName(), next(home));
        assertNull(home.interstitialAd);
    }

    // --- sign-in skip ---

    @Test
    public void skipInterstitialWithoutAdOpensTheJobs() {
        // adsEnabled puts the interstitial step on the sign-in skip button. Without an ad the
        // progress dialog shows, MainActivity opens and the sign-in screen finishes itself.
        AppConstants.adsEnabled = "1";
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        signIn.skipButton.performClick();
        assertTrue(signIn.progressDialog.isShowing());
        assertEquals(MainActivity.class.getName(), next(signIn));
        assertTrue(signIn.isFinishing());
    }

    @Test
    public void skipInterstitialIsShownThenTheJobs() {
        MobileAds.fill = true;
        AppConstants.adsEnabled = "1";
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        signIn.skipButton.performClick();
        // On this screen the loaded ad sits in session, which must be back to null once
        // MainActivity has been started.
        waitUntil(() -> signIn.session != null);
        assertEquals(MainActivity.class.getName(), next(signIn));
        assertNull(signIn.session);
    }

    // --- lists ---

    /** Sends the server stand-in the request for each of the numbers 3 to 6 (a company or job more). */
    private void addOnServer(String request) throws Exception {
        // Each request ends in the loop number, so the added rows get distinct names, the last
        // being Extra6. The response is read to the end so the server has handled each request
        // before the next one is sent.
        for (int i = 3; i <= 6; i++) {
            try (InputStream in = new URL(server.baseUrl() + request + i).openStream()) {
                in.readAllBytes();
            }
        }
    }

    /**
     * RecyclerView only binds holders for rows in view, so the list scrolls first. It then waits,
     * with the looper running layout, until the holder at that adapter position exists.
     */
    private static RecyclerView.ViewHolder rowAt(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position);
    }

    /**
     * Adds four jobs, turns native ads on, opens MainActivity with JobListFragment in its frame
     * and waits until the list has seven entries. Position 5 is cast to JobNativeAdViewHolder, so
     * the test fails if no ad row stands there.
     */
    private JobNativeAdViewHolder latestJobsAdRow() throws Exception {
        addOnServer("/add_job.php?job_outline_id=1&job_city_id=1&job_cate_id=1&job_title=Extra");
        AppConstants.nativeAdsEnabled = "1";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        JobListFragment list = (JobListFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        waitUntil(() -> list.entries.size() == 7);
        return (JobNativeAdViewHolder) rowAt(list.recyclerView, 5);
    }

    @Test
    public void listAdRowsStandBetweenTheJobsAndTheCompanies() throws Exception {
        // The ad row's parent is the jobs RecyclerView. Position 7 is still a job row, the seeded
        // Android Developer, so jobs continue after the ad row.
        RecyclerView jobs = (RecyclerView) latestJobsAdRow().itemView.getParent();
        assertEquals("Android Developer", ((JobViewHolder) rowAt(jobs, 7)).titleText.getText().toString());
        // Four companies are added too. In the company list, position 5 must be an ad row and
        // position 6 the company named Extra6.
        addOnServer("/add_company.php?user_id=1&outl_name=Extra");
        CompanyListFragment companies = companies();
        assertTrue(rowAt(companies.recyclerView, 5) instanceof CompanyNativeAdViewHolder);
        assertEquals("Extra6", ((CompanyViewHolder) rowAt(companies.recyclerView, 6)).companyNameText.getText().toString());
    }

    @Test
    public void listAdRowStaysEmptyWithoutAd() throws Exception {
        // With no fill, after the looper idles the ad row's view is still without a native ad.
        JobNativeAdViewHolder row = latestJobsAdRow();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(row.adView.nativeAd);
    }

    @Test
    public void listAdRowShowsTheLoadedAd() throws Exception {
        MobileAds.fill = true;
        JobNativeAdViewHolder row = latestJobsAdRow();
        // There is no assertion after the wait: waitUntil failing on timeout is the check that the
        // row received the loaded ad.
        waitUntil(() -> row.adView.nativeAd != null);
    }

    /**
     * Turns the company interstitial on with show count 2 and reset count 3, then opens the
     * company item in MainActivity's navigation drawer. It waits until CompanyListFragment fills
     * the frame and has bound its first company row, so callers can click it at once.
     */
    private CompanyListFragment companies() {
        AppConstants.interstitialEnabled = "1";
        AppConstants.interstitialShowCount = "2";
        AppConstants.interstitialResetCount = "3";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.menu_go_company, 0);
        waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof CompanyListFragment);
        CompanyListFragment list = (CompanyListFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        waitUntil(() -> list.recyclerView.findViewHolderForAdapterPosition(0) instanceof CompanyViewHolder);
        return list;
    }

    /**
     * Clicks view-company on the first row and waits for the activity that the fragment's host
     * starts.
     */
    private static Intent clickCompany(CompanyListFragment list) {
        ((CompanyViewHolder) list.recyclerView.findViewHolderForAdapterPosition(0)).viewCompanyButton.performClick();
        return nextActivity(list.requireActivity());
    }

    @Test
    public void companyInterstitialStepWithoutAdStillOpensTheCompany() {
        CompanyListFragment list = companies();
        // The first click is below the show count, so the company opens straight away and no
        // progress dialog is left showing.
        assertEquals(CompanyDetail.class.getName(), clickCompany(list).getComponent().getClassName());
        assertFalse(list.progressDialog.isShowing());
        // the second click is the configured one: the ad step runs, then the company opens
        assertEquals(CompanyDetail.class.getName(), clickCompany(list).getComponent().getClassName());
        // The ad step with no fill leaves interstitialAd null and still opens CompanyDetail.
        assertNull(list.interstitialAd);
    }

    @Test
    public void companyInterstitialIsShownOnTheNthClick() {
        MobileAds.fill = true;
        CompanyListFragment list = companies();
        // The first click opens the company directly. The second is the configured one: the ad
        // loads into interstitialAd before CompanyDetail starts and is cleared afterwards.
        clickCompany(list);
        ((CompanyViewHolder) list.recyclerView.findViewHolderForAdapterPosition(0)).viewCompanyButton.performClick();
        waitUntil(() -> list.interstitialAd != null);
        assertEquals(CompanyDetail.class.getName(), nextActivity(list.requireActivity()).getComponent().getClassName());
        assertNull(list.interstitialAd);
    }

    // --- search banner ---

    private SearchActivity search() {
        // The banner flag must be set before the activity is built; the helper then searches for
        // Android and waits until results are in.
        AppConstants.bannerAdsEnabled = "1";
        Intent intent = new Intent(app, SearchActivity.class).putExtra("search_query", "Android");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        waitUntil(() -> !search.items.isEmpty());
        return search;
    }

    @Test
    public void searchBannerIsHiddenWithoutAd() {
        // With no fill the banner's layout is GONE.
        assertEquals(View.GONE, search().adLayout.getVisibility());
    }

    @Test
    public void searchBannerIsShownWithAd() {
        MobileAds.fill = true;
        SearchActivity search = search();
        // With fill the layout is shown and its container holds exactly one child view.
        assertEquals(View.VISIBLE, search.adLayout.getVisibility());
        assertEquals(1, search.adContainer.getChildCount());
    }
}
