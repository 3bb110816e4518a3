// Stand-in for the ad SDK's client registry under the name the home screen uses; loaderFactory is z3.o_2.f.b.
package adclient;

import android.support.v4.media.b_2;

public class AdClientRegistry {
    public static final AdClientRegistry instance = new AdClientRegistry();
    public final b_2 loaderFactory = z3.o_2.f.b;
}
