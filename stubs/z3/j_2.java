// Stand-in for the ad SDK's task that creates the remote native AdLoader builder: d(context, b) returns a z3.e0_2.
package z3;

import android.content.Context;
import android.support.v4.media.b_2;

import com.google.android.gms.internal.ads.xn;

public class j_2 {
    public final b_2 factory;
    public final Context context;
    public final String adUnitId;
    public final xn adapterCreator;

    public j_2(b_2 factory, Context context, String adUnitId, xn adapterCreator) {
        this.factory = factory;
        this.context = context;
        this.adUnitId = adUnitId;
        this.adapterCreator = adapterCreator;
    }

    public Object d(Context context, boolean remoteOnly) {
        return new e0_2(context, adUnitId);
    }
}
