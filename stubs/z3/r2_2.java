// Stand-in for the ad SDK's wrapper that passes remote ad events to an AdListener (a).
package z3;

import com.google.android.gms.ads.AdListener;

public class r2_2 {
    public final AdListener a;

    public r2_2(AdListener listener) {
        this.a = listener;
    }
}
