// Stand-in for the ad SDK's AdLoader (native ads): loadAd(request) loads through the built remote loader.
package com.google.android.gms.ads;

import android.content.Context;

import z3.b0_2;

public class AdLoader {
    public final Context context;
    public final b0_2 loader;

    public AdLoader(Context context, b0_2 loader) {
        this.context = context;
        this.loader = loader;
    }

    public void loadAd(AdRequest request) {
        loader.a(request);
    }
}
