// Stand-in for the ad SDK's client registry: f is the one instance, b its loader factory.
package z3;

import android.support.v4.media.b_2;

public class o_2 {
    public static final o_2 f = new o_2();
    public final b_2 b = new b_2();
}
