/*
 * Drives startup on the splash screen by reacting to three server replies, chosen by mode. Mode 0
 * handles the device lookup: an unknown device (devi_id 0) is registered, and that reply returns
 * here as mode 1, while a known device is updated and the config fetch starts. Mode 1 stores the
 * new device id and fetches config. Any other mode applies the app config to AppConstants and
 * Preferences, may reset the session, and then either blocks the device or starts the splash ad
 * chain.
 */
package app.jobs.listeners;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import network.NetworkUtils;
import com.eltera.findjobs.MyApplication;
import com.eltera.findjobs.R;
import com.eltera.findjobs.SplashActivity;

import common.AppConstants;
import common.AppUtils;
import common.IgnoredReply;
import network.HttpRequest;
import retry.RetryPolicy;
import prefs.Preferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SplashResponseHandler extends network.ApiCallback {
    public final int mode;
    public final SplashActivity activity;

    public SplashResponseHandler(SplashActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(JSONObject response) throws JSONException {
        switch (mode) {
            case 0: {
                // The lookup reply holds JOBS_APP as an array, unlike the other replies, and only
                // its first element is read.
                JSONObject jsonResponse = response.getJSONArray("JOBS_APP").getJSONObject(0);
                // The id is stored before branching, so the update request below sends this same
                // value.
                AppConstants.deviceId = jsonResponse.getInt("devi_id");
                Log.d(activity.TAG, "DEVICE ID: " + jsonResponse.getInt("devi_id"));
                if (jsonResponse.getInt("devi_id") == 0) {
                    // DEVICE NOT REGISTERED YET
                    // DEVICE ID == 0
                    // CALL FOR REGISTERED DEVICE

                    String isOneSignalUserId = Preferences.getString("isOneSignalUserId");

                    // Both a null and an empty stored OneSignal id are sent as "".
                    if (Preferences.getString("isOneSignalUserId") == null || Preferences.getString("isOneSignalUserId").equals(""))
                        isOneSignalUserId = "";
                    int isOneSignalSubscribed = Preferences.getInt("isOneSignalSubscribed");
                    String isFCM_TOKEN = Preferences.getString("isFCMToken");
                    if (isFCM_TOKEN == null)
                        isFCM_TOKEN = "";

                    String devi_device = Build.DEVICE;
                    String devi_model = Build.MODEL;
                    String devi_brand = Build.MANUFACTURER;
                    String devi_sdk = Build.VERSION.SDK;
                    String devi_version_code = Build.VERSION.RELEASE;
                    // The regex keeps the first "major.minor" group, so release "7.1.2" parses as
                    // 7.1. A release without a dot, such as "10", does not match, stays whole and
                    // parses as 10.0.
                    double version = Double.parseDouble(devi_version_code.replaceAll("(\\d+[.]\\d+)(.*)", "$1"));
                    String versionName;
                    // The ranges are tested in order, so each else-if needs only an upper bound.
                    // For example, 7.1 fails the tests below 5, 6 and 7 and becomes "Nougat".
                    // Anything 9 or above becomes "Unsupported". The full release string is then
                    // appended, giving "Nougat 7.1.2".
                    if (version >= 4.1 && version < 4.4)
                        versionName = "Jelly Bean";
                    else if (version < 5)
                        versionName = "Kit Kat";
                    else if (version < 6)
                        versionName = "Lollipop";
                    else if (version < 7)
                        versionName = "Marshmallow";
                    else if (version < 8)
                        versionName = "Nougat";
                    else if (version < 9)
                        versionName = "Oreo";
                    else
                        versionName = "Unsupported";

                    versionName += " " + devi_version_code;

                    // The registration reply goes to a new handler in mode 1, which stores the
                    // assigned id and fetches config. On this path fetchConfig is not called until
                    // that reply arrives.
                    HttpRequest request = HttpRequest.create(AppConstants.registerDeviceUrl);
                    request.method = "POST".toUpperCase();
                    request.timeout = 120000;
                    request.retryPolicy = new RetryPolicy(2, 15);
                    request.addParam("devi_android_id", AppConstants.androidId);
                    request.addParam("devi_advertising_id", Preferences.getString("isAdvertisingId"));
                    request.addParam("devi_onesignal_id", isOneSignalUserId);
                    request.addIntParam("devi_onesignal_is_subscribed", isOneSignalSubscribed);
                    request.addParam("devi_fcm_token", isFCM_TOKEN);
                    request.addParam("devi_app_version", "8 (1.7)");
                    request.addParam("devi_device", devi_device);
                    request.addParam("devi_model", devi_model);
                    request.addParam("devi_brand", devi_brand);
                    request.addParam("devi_sdk", devi_sdk);
                    request.addParam("devi_version_code", versionName);
                    request.addParam("devi_android_ip", NetworkUtils.getDeviceIp(activity));
                    request.responseHandler = new SplashResponseHandler(activity, 1);
                    request.execute();
                    Log.d(activity.TAG, "DEIVCE REGISTERED! " + AppConstants.deviceId);
                } else {
                    // These server-held values are kept so the stored local values can be compared
                    // against them below.
                    AppConstants.androidId = (jsonResponse.getString("devi_android_id"));
                    AppConstants.fcmToken = (jsonResponse.getString("devi_fcm_token"));
                    AppConstants.oneSignalId = (jsonResponse.getString("devi_onesignal_id"));
                    jsonResponse.getInt("devi_onesignal_is_subscribed");
                    String isFCM_TOKEN = Preferences.getString("isFCMToken");
                    activity.getApplicationContext();
                    // A token equal to the server's, or no stored token, is sent as "", so only a
                    // changed token is sent. The null check comes second, but equals(null) returns
                    // false, so a missing token still reaches it.
                    if (AppConstants.fcmToken.equals(isFCM_TOKEN) || isFCM_TOKEN == null)
                        isFCM_TOKEN = "";

                    // only send values that differ from what the server already has
                    String isOneSignalUserId = AppConstants.oneSignalId.equals(Preferences.getString("isOneSignalUserId")) && !Preferences.getString("isOneSignalUserId").equals("") ? "" : Preferences.getString("isOneSignalUserId");

                    int isOneSignalSubscribed = Preferences.getInt("isOneSignalSubscribed");

                    // A logged-out user is reported as user "0".
                    String devi_user_id = activity.application.isLoggedIn() ? activity.application.getUserIdString() : "0";

                    HttpRequest request = HttpRequest.create(AppConstants.updateDeviceUrl + "&api_version=1.0");
                    request.method = "POST".toUpperCase();
                    request.timeout = 120000;
                    request.retryPolicy = new RetryPolicy(2, 15);
                    request.addIntParam("devi_id", AppConstants.deviceId);
                    request.addParam("devi_user_id", devi_user_id);
                    request.addParam("devi_advertising_id", AppConstants.advertisingId);
                    request.addParam("devi_fcm_token", isFCM_TOKEN);
                    request.addParam("devi_app_version", "8 (1.7)");
                    request.addParam("devi_onesignal_user_id", isOneSignalUserId);
                    request.addIntParam("devi_onesignal_is_subscribed", isOneSignalSubscribed);
                    request.addParam("devi_location", "");
                    // The update reply is discarded by IgnoredReply, and fetchConfig runs right
                    // after execute without waiting for it.
                    request.responseHandler = new IgnoredReply(0);
                    request.execute();
                    Log.d(activity.TAG, "DEVICE UPDATED!");
                    activity.fetchConfig();
                }
                break;
            }
            case 1: {
                // The registration reply carries JOBS_APP as an object, not an array.
                JSONObject jsonResponse = response.getJSONObject("JOBS_APP");

                Log.d(activity.TAG, "registered successfully");
                AppConstants.deviceId = jsonResponse.getInt("devi_id");

                activity.fetchConfig();
                break;
            }
            default: {
                // The config reply. Each getInt, getLong and getString below throws if its key is
                // missing, which stops the rest of this branch, including the ad chain.
                JSONObject jsonResponse = response.getJSONObject("JOBS_APP");
                String status = jsonResponse.getString("status");
                if (status.equals("ok")) {
                    JSONArray jsonArray = jsonResponse.getJSONArray("data");
                    jsonResponse = jsonArray.getJSONObject(0);
                    AppConstants.latestVersionName = jsonResponse.getString("app_version");
                    AppConstants.adClickLimit = jsonResponse.getInt("app_limit_on_adclick");
                    AppConstants.allowMinute = jsonResponse.getInt("app_allow_minute");
                    AppConstants.maxSessionTime = jsonResponse.getLong("app_max_session_time");
                    AppConstants.devicePermissionCheck = jsonResponse.getInt("app_device_permission_check");
                    AppConstants.intervalTimeSeconds = jsonResponse.getInt("app_interval_time_seconds");
                    AppConstants.jobApplyByServer = jsonResponse.getInt("app_job_apply_by_server");
                    AppConstants.introActivity = jsonResponse.getInt("app_intro_activity");
                    // Preferences.putInt takes the value first and the key second, the reverse of
                    // putString.
                    Preferences.putInt(jsonResponse.getInt("coun_id"), "isCountryId");
                    Preferences.putString("isCountryName", jsonResponse.getString("coun_name"));

                    Preferences.putString("isOneSignalAppId", jsonResponse.getString("app_onesignal_app_id"));
                    Preferences.putString("isOneSignalApiKey", jsonResponse.getString("app_onesignal_api_key"));

                    // In debug mode the server's ad settings are skipped and both splash ad
                    // preferences are forced to 0. The AppConstants ad strings keep whatever
                    // values they already had.
                    if (!AppConstants.debugMode) {
                        AppConstants.adsServices = (jsonResponse.getString("app_ads_services"));
                        AppConstants.interstitialStatus = (jsonResponse.getString("app_ads_interstitial"));
                        AppConstants.splashScreenAds = (jsonResponse.getString("app_splash_screen"));
                        AppConstants.exitNativeAd = (jsonResponse.getString("app_ads_alert_native"));
                        AppConstants.homeNativeAd = (jsonResponse.getString("app_ads_native_home"));
                        AppConstants.appOpenAds = (jsonResponse.getString("app_ads_open"));
                        AppConstants.nativeAdEnabled = (jsonResponse.getString("app_ads_native_search"));
                        AppConstants.nativeAdsEnabled = (jsonResponse.getString("app_ads_native_list"));
                        AppConstants.adsEnabled = (jsonResponse.getString("app_ads_skip_login"));
                        AppConstants.coAdsLogin = (jsonResponse.getString("app_ads_all_list"));
                        AppConstants.interstitialEnabled = (jsonResponse.getString("app_ads_company"));
                        AppConstants.bannerAdsEnabled = (jsonResponse.getString("app_ads_banner"));
                        AppConstants.interstitialResetCount = (jsonResponse.getString("app_ad_count_limit"));
                        AppConstants.interstitialShowCount = (jsonResponse.getString("app_ads_click"));

                        // app_splash_screen and app_ads_open are read both as strings and as ints,
                        // so the server must send them as numbers.
                        Preferences.putInt(jsonResponse.getInt("app_splash_screen"), "isSplashInterstitialAds");
                        Preferences.putInt(jsonResponse.getInt("app_ads_open"), "isAppOpenAds");

                        // interstitialDuration changes only when app_ads_initialize is present,
                        // and in that case app_ads_interstitial_duration must also be present.
                        if (jsonResponse.has("app_ads_initialize")) {
                            Log.d(activity.TAG, "isAdsInitialize: " + jsonResponse.getInt("app_ads_initialize"));
                            AppConstants.interstitialDuration = (jsonResponse.getLong("app_ads_interstitial_duration"));
                            Preferences.putInt(jsonResponse.getInt("app_ads_initialize"), "isAdsInitialize");
                        }
                    } else {
                        Log.d(activity.TAG, "update Pref! Debug Mood");
                        Preferences.putInt(0, "isSplashInterstitialAds");
                        Preferences.putInt(0, "isAppOpenAds");
                    }

                    // If no interstitial request is recorded, loading starts again here, before
                    // the ad chain below checks for a loaded ad.
                    if (AppConstants.interstitialRequested == 0) {
                        Log.d(activity.TAG, "interstitialAd load again!");
                        activity.loadInterstitialAd();
                    }

                    // devi_status is read only when the reply carries devi_id. Otherwise
                    // deviceStatus keeps its previous value.
                    if (jsonResponse.has("devi_id")) {
                        jsonResponse.getString("devi_location");
                        AppConstants.deviceStatus = (jsonResponse.getInt("devi_status"));
                    }

                    long sessionTime = AppUtils.getCurrentTime();
                    MyApplication application = activity.application;
                    long isLastSessionTime = application.getSharedPreferences(application.prefsName, Context.MODE_PRIVATE).getLong("lastSessionTime", 0L);

                    // With no stored session time (0), the current time is compared with itself,
                    // giving about 0. Otherwise the difference is divided by 60, so a stored 1000
                    // and a current 4600 give 60. Math.abs keeps the result positive if the clock
                    // went backwards.
                    long minutesPassed = Math.abs((sessionTime - (isLastSessionTime == 0L ? AppUtils.getCurrentTime() : isLastSessionTime)) / 60L);

                    // reset the stored session once it has run longer than allowed
                    if (minutesPassed >= AppConstants.maxSessionTime) {
                        // A maxSessionTime of 0 resets the session on every launch, because
                        // minutesPassed is never negative. The reset clears the login, the
                        // provider flag, the user fields and the stored session time.
                        Log.d(activity.TAG, "Session Reset");
                        activity.application.setLoggedIn(false);
                        activity.application.setJobProvider(false);
                        activity.application.saveUser("", "", "", "", "", "");
                        activity.application.setLastSessionTime(0L);
                    }

                    // The device is blocked only when the server reports status 0 and the
                    // permission check is enabled. The dialog offers only Force Close, and no ad
                    // chain starts.
                    if (AppConstants.deviceStatus == 0 && AppConstants.devicePermissionCheck > 0) {
                        Log.d(activity.TAG, "DEVICE NOT VERIFIED");

                        AlertDialog.Builder ab = new AlertDialog.Builder(activity);
                        ab.setTitle(activity.getString(R.string.app_name));
                        ab.setIcon(R.mipmap.ic_launcher);
                        ab.setMessage("Your device has been permanently blocked due to baseless activity, you have no permission to use this app.");
                        dialog.ForceCloseClickListener listener = new dialog.ForceCloseClickListener(4, activity);
                        ab.setPositiveButton("Force Close", listener);
                        ab.show();
                    } else {
                        Log.d(activity.TAG, "isSplashInterstitialAds: " + MyApplication.getInstance().getSharedPreferences("com.eltera.findjobs_EsattoApp", Context.MODE_PRIVATE).getInt("isSplashInterstitialAds", 0));

                        Log.d(activity.TAG, "ADS SERVICES: " + AppConstants.adsServices + " FULL SCREEN ADS: " + AppConstants.splashScreenAds + " APP OPEN ADS: " + AppConstants.appOpenAds);
                        // The splash interstitial takes priority over the app-open ad. With
                        // neither enabled, SplashDelayRunnable mode 1 waits two seconds. Each
                        // runnable is posted through runOnUiThread so the Handlers it creates use
                        // the main looper.
                        if (AppConstants.splashScreenAds.equals("1")) {
                            activity.runOnUiThread(new SplashAdsRunnable(activity, 0));
                        } else if (AppConstants.appOpenAds.equals("1")) {
                            activity.runOnUiThread(new SplashAdsRunnable(activity, 1));
                        } else {
                            activity.runOnUiThread(new SplashDelayRunnable(activity, 1));
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onFinish() {
    }
}
