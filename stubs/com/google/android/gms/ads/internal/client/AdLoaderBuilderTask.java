// Stand-in for the ad SDK's task that creates the remote native AdLoader builder: create(context, remoteOnly) returns a
// RemoteAdLoaderBuilder.
package com.google.android.gms.ads.internal.client;

import android.content.Context;

import com.google.android.gms.internal.ads.MediationAdapterCreator;

public class AdLoaderBuilderTask {
    public final AdClientFactory factory;
    public final Context context;
    public final String adUnitId;
    public final MediationAdapterCreator adapterCreator;

    public AdLoaderBuilderTask(AdClientFactory factory, Context context, String adUnitId, MediationAdapterCreator adapterCreator) {
        this.factory = factory;
        this.context = context;
        this.adUnitId = adUnitId;
        this.adapterCreator = adapterCreator;
    }

    public Object create(Context context, boolean remoteOnly) {
        return new RemoteAdLoaderBuilder(context, adUnitId);
    }
}
