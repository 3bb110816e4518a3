/*
 * Sets up the advanced job search screen. When the ad flag is on, it builds an ad loader and
 * requests a native ad. When the device is online, it submits an asynchronous GET for the city
 * list of the stored country to the HTTP client's thread pool, with the result going to a handler
 * that holds this activity. The search button checks that a keyword was typed and opens
 * FilterResults with it. A native ad held in nativeAd is released in onDestroy.
 */
package com.eltera.findjobs;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.Window;
import android.view.WindowManager;
import com.google.android.gms.ads.internal.client.AdClientFactory;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;

import com.google.android.gms.ads.internal.util.client.AdLog;

import com.google.android.gms.internal.ads.NativeAdListenerWrapper;
import com.google.android.gms.internal.ads.MediationAdapterCreator;
import network.NetworkUtils;
import com.library.nativeAd.TemplateView;

import common.AppConstants;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.nativead.NativeAd;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.client.methods.HttpGet;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.protocol.HttpContext;

import java.lang.ref.WeakReference;
import java.net.URI;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;

import app.jobs.listeners.SearchCityResponseHandler;

import app.listing.NativeAdListener;

import prefs.Preferences;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import app.support.TaskDispatcher;

import com.google.android.gms.ads.internal.client.RemoteAdLoader;
import com.google.android.gms.ads.internal.client.RemoteAdLoaderBuilder;
import com.google.android.gms.ads.internal.client.NoOpAdLoader;
import com.google.android.gms.ads.internal.client.NoOpAdLoaderSource;
import com.google.android.gms.ads.internal.client.AdLoaderBuilderTask;
import com.google.android.gms.ads.internal.client.AdClientRegistry;
import com.google.android.gms.ads.internal.client.AdListenerWrapper;

public class SearchAdvancedActivity extends AppCompatActivity {
    public Button searchButton;
    public LinearLayout nativePlaceholder;
    public TemplateView templateView;
    public NativeAd nativeAd;
    public AppCompatSpinner citySpinner;
    public EditText searchQuery;
    public int count = 0;
    public final String tag = "SearchAdvancedActivity";
    /**
     * Both lists are created empty in onCreate before the city request is submitted.
     */
    public ArrayList resultList, list;

    public SearchAdvancedActivity() {
    }

    /**
     * super is not called, so Back does not finish this activity; it starts a new HomeActivity on
     * top of it instead.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so this comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // setStatusBarColor only takes effect when the window draws the system bar backgrounds, so
        // the flag is added first.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        setContentView(R.layout.activity_search_advanced);
        citySpinner = findViewById(R.id.spCity);
        searchQuery = findViewById(R.id.search_query);
        searchButton = findViewById(R.id.searchBTN);
        nativePlaceholder = findViewById(R.id.native_placeholder);
        TextView txtNativeLoading = findViewById(R.id.txt_native_loading);
        templateView = findViewById(R.id.native_ad_template);
        list = new ArrayList<>();
        resultList = new ArrayList<>();
        // The flag is compared as a string, so only exactly "1" enables the ad; any other value
        // skips the ad block entirely, and a null flag would throw here.
        if (AppConstants.nativeAdEnabled.equals("1")) {
            String unit_id = getString(R.string.admob_native_id);
            AdClientFactory adClient = AdClientRegistry.instance.loaderFactory;
            MediationAdapterCreator adapterCreator = new MediationAdapterCreator();
            // The builder comes from the registry's loader factory and the native unit id in
            // resources; the listeners below must be attached before build() is called.
            RemoteAdLoaderBuilder loaderBuilder = (RemoteAdLoaderBuilder) new AdLoaderBuilderTask(adClient, this, unit_id, adapterCreator).create(this, false);
            NativeAdListener adListener = new NativeAdListener(8, this);
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                // Listener failures are only logged, so the loader is still built and a request
                // still goes out without that listener.
                loaderBuilder.setAdListener(new AdListenerWrapper(adListener));
            } catch (RemoteException e) {
                AdLog.warn("Failed to set AdListener.", e);
            }
            TaskDispatcher adLoadedListener = new TaskDispatcher(26, this);
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                // The wrapped dispatcher is the listener that receives the loaded native ad.
                loaderBuilder.addNativeAdListener(new NativeAdListenerWrapper(1, adLoadedListener));
            } catch (RemoteException e) {
                AdLog.warn("Failed to add google native ad listener", e);
            }
            AdLoader loader;
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                // If building throws, the catch below substitutes a loader backed by a no-op
                // source, so loader is always assigned and loadAd can run either way.
                RemoteAdLoader loaderStub = loaderBuilder.build();
                loader = new AdLoader(this, loaderStub);
            } catch (RemoteException e) {
                AdLog.error("Failed to build AdLoader.", e);
                NoOpAdLoaderSource emptyLoader = new NoOpAdLoaderSource();
                NoOpAdLoader emptyLoaderStub = new NoOpAdLoader(emptyLoader);
                loader = new AdLoader(this, emptyLoaderStub);
            }
            // The request uses a default builder with no extra options.
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            loader.loadAd(new AdRequest(requestBuilder));
        }
        // Offline, only a toast is shown and the city list is never requested; the search button
        // is still wired below.
        if (!NetworkUtils.isConnected(this)) {
            Toast.makeText(this, getString(R.string.conne_msg1), Toast.LENGTH_SHORT).show();
        } else {
            // Builds and submits the city list GET request
            String referer = AppConstants.cityListUrl + Preferences.get("isCountryId");
            AsyncHttpClient client = new AsyncHttpClient();
            SearchCityResponseHandler rh = new SearchCityResponseHandler(this);
            if (referer == null) {
                referer = null;
            } else if (client.isUrlEncodingEnabled) {
                try {
                    String decoded = URLDecoder.decode(referer, "UTF-8");
                    URL url = new URL(decoded);
                    String protocol = url.getProtocol();
                    String userInfo = url.getUserInfo();
                    String host = url.getHost();
                    int port = url.getPort();
                    String path = url.getPath();
                    String query = url.getQuery();
                    String ref = url.getRef();
                    referer = new URI(protocol, userInfo, host, port, path, query, ref).toASCIIString();
                } catch (Exception e) {
                    AsyncHttpClient.log.logWithThrowable(6, "AsyncHttpClient", "getUrlWithQueryString encoding URL", e);
                }
            }
            HttpGet request = new HttpGet(referer);
            // A handler in synchronous mode would deliver on the calling thread, which the pooled
            // async request cannot do, so it is rejected unless it uses the pool thread.
            if (rh.useSynchronousMode && !rh.usePoolThread) {
                throw new IllegalArgumentException("Synchronous ResponseHandler used in AsyncHttpClient. You should create your response handler in a looper thread or use SyncHttpClient instead.");
            }
            ArrayList headerList = request.headergroup.headers;
            Header[] headers = (Header[]) headerList.toArray(new Header[headerList.size()]);
            DefaultHttpClient httpClient = client.httpClient;
            HttpContext httpContext = client.httpContext;
            // The task runs on the client's pool, and its result is delivered to rh, which holds
            // this activity.
            AsyncHttpRequest requestTask = new AsyncHttpRequest(httpClient, httpContext, request, rh);
            client.threadPool.submit(requestTask);
            new WeakReference<>(requestTask);
        }
        searchButton.setOnClickListener(v -> {
            // Only a zero-length keyword is rejected, since the text is not trimmed: " " passes
            // and is sent as the keyword.
            if (searchQuery.getText().toString().isEmpty()) {
                searchQuery.setError("Write keyword");
            } else {
                Intent intent1 = new Intent(getApplicationContext(), FilterResults.class);
                // Besides the keyword, the extras are fixed values that mark this as an advanced
                // search by name coming from the search result screen.
                intent1.putExtra("SOURCE_SCREEN", "search_result");
                intent1.putExtra("SearchKeyword", searchQuery.getText().toString());
                intent1.putExtra("SearchThrough", "name");
                intent1.putExtra("SearchType", "Advance");
                startActivity(intent1);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only an ad that was actually assigned is destroyed; if none arrived, the field is still
        // null and nothing is done.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }
}
