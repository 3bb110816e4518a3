// Stand-in for the ad SDK's no-op AdLoader used when the real one cannot be built: loads deliver nothing.
package z3;

import java.util.ArrayList;

import com.google.android.gms.ads.AdRequest;

public class i2_2 extends b0_2 {
    public final j2_2 source;

    public i2_2(j2_2 source) {
        super(null, null, new ArrayList<>());
        this.source = source;
    }

    @Override
    public void a(AdRequest request) {
    }
}
