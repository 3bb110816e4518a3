package common;

/**
 * App-wide settings, server URLs and the flags the server configuration switches on or off.
 * Every URL is built from BASE_URL, which the "findjobs.server" system property points at the
 * job server; setServer() rebuilds them when that address changes at run time.
 */
public final class AppConstants {

    /**
     * Without the system property, the default local address on port 8080 is used. The slash is
     * added here and again by setServer.
     */
    public static String BASE_URL = System.getProperty("findjobs.server", "http://127.0.0.1:8080") + "/";

    // Device registration and app configuration (SplashActivity, SplashResponseHandler).
    public static String checkDeviceUrl;
    public static String registerDeviceUrl;
    public static String updateDeviceUrl;
    public static String configUrl;

    // Accounts.
    public static String loginUrl;
    public static String registerUrl;
    public static String forgotPasswordUrl;
    public static String profileUrl;
    public static String updateProfileUrl;
    public static String uploadResumeUrl;
    public static String countryListUrl;
    public static String optionsUrl;
    public static String sendEmailUrl;

    // Lists and details.
    public static String jobListUrl;
    public static String companyListUrl;
    public static String searchUrl;
    public static String jobDetailUrl;
    public static String companyUrl;
    public static String CATEGORY_URL;
    public static String COMPANY_JOBS_URL;
    public static String userListUrl;
    public static String citiesUrl;
    public static String cityListUrl;
    public static String cityUrl;
    public static String aboutUrl;
    public static String privacyUrl;

    // Job provider actions.
    public static String addJobUrl;
    public static String editJobUrl;
    public static String addCompanyUrl;
    public static String deleteJobUrl;
    public static String likeCompanyUrl;

    static {
        // This block comes after BASE_URL in the text, so BASE_URL is already set here. A URL
        // field declared below this block with an initializer would overwrite what setServer
        // wrote.
        setServer(BASE_URL);
    }

    /**
     * Points every URL at another server, given with or without the trailing slash.
     */
    public static synchronized void setServer(String base) {
        // A base without a trailing "/" gets one, so every path below is appended as it stands.
        BASE_URL = base.endsWith("/") ? base : base + "/";
        // URLs ending in "=" expect the caller to append the value, e.g. jobDetailUrl + jobId
        // gives ".../job_detail.php?job_id=" followed by the id.
        checkDeviceUrl = BASE_URL + "check_device.php?devi_android_id=";
        registerDeviceUrl = BASE_URL + "register_device.php";
        updateDeviceUrl = BASE_URL + "update_device.php?app_id=16";
        configUrl = BASE_URL + "app_config.php?app_id=16";
        loginUrl = BASE_URL + "login.php";
        registerUrl = BASE_URL + "register.php";
        forgotPasswordUrl = BASE_URL + "forgot_password.php?user_email=";
        profileUrl = BASE_URL + "profile.php?user_id=";
        updateProfileUrl = BASE_URL + "update_profile.php?user_id=";
        uploadResumeUrl = BASE_URL + "upload_resume.php";
        countryListUrl = BASE_URL + "countries.php";
        optionsUrl = BASE_URL + "countries.php";
        sendEmailUrl = BASE_URL + "send_email.php?user_id=";
        jobListUrl = BASE_URL + "jobs.php?page=";
        companyListUrl = BASE_URL + "companies.php?page=";
        searchUrl = BASE_URL + "search.php?page=";
        jobDetailUrl = BASE_URL + "job_detail.php?job_id=";
        companyUrl = BASE_URL + "company.php?outl_id=";
        CATEGORY_URL = BASE_URL + "categories.php?lang=en";
        COMPANY_JOBS_URL = BASE_URL + "company_jobs.php?outl_id=";
        userListUrl = BASE_URL + "applicants.php?job_id=";
        citiesUrl = BASE_URL + "cities.php?coun_id=";
        cityListUrl = BASE_URL + "cities.php?coun_id=";
        cityUrl = BASE_URL + "city_list.php?coun_id=";
        aboutUrl = BASE_URL + "about.php";
        privacyUrl = BASE_URL + "privacy.php";
        addJobUrl = BASE_URL + "add_job.php?user_id=";
        editJobUrl = BASE_URL + "edit_job.php?job_id=";
        addCompanyUrl = BASE_URL + "add_company.php?user_id=";
        deleteJobUrl = BASE_URL + "delete_job.php?job_id=";
        likeCompanyUrl = BASE_URL + "like_company.php?outl_id=";
    }

    // Set while running a debug build: the ad settings from the server are then ignored.
    public static boolean debugMode = false;

    // Device and session.
    public static String androidId = "";
    public static String advertisingId = "";
    public static String fcmToken = "";
    public static String oneSignalId = "";
    public static int deviceId = 0;
    public static int deviceStatus = 1;
    public static int devicePermissionCheck = 0;
    public static Boolean startupFlag = Boolean.FALSE;

    // App configuration from the server.
    public static String latestVersionName = "1.7";
    /**
     * 0 means no click limit (see AppUtils.canShowAds); allowMinute is the window length in
     * minutes.
     */
    public static int adClickLimit = 0;
    public static int allowMinute = 0;
    /**
     * Long.MAX_VALUE means no session cap until the server sets one. Adding any positive time to
     * it overflows to a negative number.
     */
    public static long maxSessionTime = Long.MAX_VALUE;
    public static int intervalTimeSeconds = 0;
    public static int jobApplyByServer = 0;
    public static int introActivity = 0;

    // Ad switches ("1" = on); all off until the server configuration says otherwise.
    public static String adsServices = "0";
    public static String splashScreenAds = "0";
    public static String exitNativeAd = "0";
    public static String homeNativeAd = "0";
    public static String appOpenAds = "0";
    public static String nativeAdEnabled = "0";
    public static String nativeAdsEnabled = "0";
    public static String adsEnabled = "0";
    public static String interstitialEnabled = "0";
    public static String interstitialStatus = "0";
    public static String coAdsLogin = "0";
    public static String bannerAdsEnabled = "0";
    /**
     * These counts are kept as strings, like the switches above.
     */
    public static String interstitialShowCount = "0";
    public static String interstitialResetCount = "0";
    public static long interstitialDuration = 0L;
    public static int interstitialRequested = 0;
    public static int adClickCount = 0;
    public static int clickCount = 0;

    // Last server reply of the forms (status "ok" or an error, with its message).
    public static String status = "";
    public static String message = "";
    public static String responseStatus = "";
    public static String responseMessage = "";

    // Signed-in user's company and résumé.
    public static int companyId = 0;
    public static String companyName = "";
    public static String resumeUrl = "";
    public static String resumePath = "";
    public static String resumeFile = "";

    private AppConstants() {
    }
}
