// Stand-in for the ad SDK's AdLoader (native ads): loadAd(request) loads through the built remote loader.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.internal.client.RemoteAdLoader;

public class AdLoader {
    public final Context context;
    public final RemoteAdLoader loader;

    public AdLoader(Context context, RemoteAdLoader loader) {
        this.context = context;
        this.loader = loader;
    }

    public void loadAd(AdRequest request) {
        loader.loadAd(request);
    }
}
