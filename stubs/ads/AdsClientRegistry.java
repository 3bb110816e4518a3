// Stand-in for the ad SDK's internal client registry (flag lookup): compile-only.
package ads;

import com.google.android.gms.internal.ads.lh;

public class AdsClientRegistry {
    public static AdsClientRegistry instance;
    public Flags flags;

    public static class Flags {
        public Object a(lh flag) {
            return null;
        }
    }
}
