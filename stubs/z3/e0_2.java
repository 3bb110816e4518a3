// Stand-in for the ad SDK's remote AdLoader builder: P2 sets the AdListener, Z2 adds a native-ad listener, c() builds.
package z3;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.hl;

import java.util.ArrayList;

public class e0_2 {
    public final Context context;
    public final String adUnitId;
    public r2_2 adListener;
    public final ArrayList<hl> nativeListeners = new ArrayList<>();

    public e0_2(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void P2(r2_2 adListener) throws RemoteException {
        this.adListener = adListener;
    }

    public void Z2(hl nativeListener) throws RemoteException {
        nativeListeners.add(nativeListener);
    }

    public b0_2 c() throws RemoteException {
        return new b0_2(adUnitId, adListener, new ArrayList<>(nativeListeners));
    }
}
