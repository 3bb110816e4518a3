// Stand-in for the ad SDK's search-ad URL loader that ApiTask case 0 fills in: signals, query info, the target WebView.
package app.jobs.task;

import android.content.Context;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.AdSignals;

import java.util.concurrent.Future;

public class AdUrlLoader {
    public final Context context;
    public WebView webView;
    public AdSignals signals;
    public Future signalsFuture;
    public com.google.android.gms.internal.ads.AdQueryInfo queryInfo = new com.google.android.gms.internal.ads.AdQueryInfo();
    public String baseUrl = "";

    public AdUrlLoader(Context context) {
        this.context = context;
    }

    public String getBaseUrl() {
        return baseUrl;
    }
}
