// Stand-in for the ad SDK's AdListener wrapper under the name the home screen uses.
package adclient;

import com.google.android.gms.ads.AdListener;

public class AdListenerWrapper extends z3.r2_2 {
    public AdListenerWrapper(AdListener listener) {
        super(listener);
    }
}
