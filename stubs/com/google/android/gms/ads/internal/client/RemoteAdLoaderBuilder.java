// Stand-in for the ad SDK's remote AdLoader builder: setAdListener sets the AdListener, addNativeAdListener adds a
// native-ad listener, build() builds.
package com.google.android.gms.ads.internal.client;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.NativeAdListenerWrapper;

import java.util.ArrayList;

/**
 * Keeps the last ad listener set and native listeners in order; build() copies the list, so later
 * additions miss built loaders.
 */
public class RemoteAdLoaderBuilder {
    public final Context context;
    public final String adUnitId;
    public AdListenerWrapper adListener;
    public final ArrayList<NativeAdListenerWrapper> nativeListeners = new ArrayList<>();

    public RemoteAdLoaderBuilder(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListenerWrapper adListener) throws RemoteException {
        this.adListener = adListener;
    }

    public void addNativeAdListener(NativeAdListenerWrapper nativeListener) throws RemoteException {
        nativeListeners.add(nativeListener);
    }

    public RemoteAdLoader build() throws RemoteException {
        return new RemoteAdLoader(adUnitId, adListener, new ArrayList<>(nativeListeners));
    }
}
