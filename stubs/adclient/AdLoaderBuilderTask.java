// Stand-in for the ad SDK's task creating the remote native AdLoader builder; create(...) returns a RemoteAdLoaderBuilder.
package adclient;

import android.content.Context;
import android.support.v4.media.b_2;

import com.google.android.gms.internal.ads.xn;

public class AdLoaderBuilderTask extends z3.j_2 {
    public AdLoaderBuilderTask(b_2 factory, Context context, String adUnitId, xn adapterCreator) {
        super(factory, context, adUnitId, adapterCreator);
    }

    public Object create(Context context, boolean remoteOnly) {
        return new RemoteAdLoaderBuilder(context, adUnitId);
    }
}
