// Stand-in for the ad SDK's remote AdLoader builder under the names the home screen uses.
package adclient;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.hl;

import z3.b0_2;

public class RemoteAdLoaderBuilder extends z3.e0_2 {
    public RemoteAdLoaderBuilder(Context context, String adUnitId) {
        super(context, adUnitId);
    }

    public void setAdListener(AdListenerWrapper listener) throws RemoteException {
        P2(listener);
    }

    public void addNativeAdListener(hl listener) throws RemoteException {
        Z2(listener);
    }

    public b0_2 build() throws RemoteException {
        return c();
    }
}
