// Stand-in for the ad SDK's wrapper that passes remote ad events to an AdListener (a).
package z3;

import s3.c_2;

public class r2_2 {
    public final c_2 a;

    public r2_2(c_2 listener) {
        this.a = listener;
    }
}
