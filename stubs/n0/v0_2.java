// Stand-in for AndroidX core's ViewCompat animator map (compile-only).
package n0;

import java.util.WeakHashMap;

public class v0_2 {
    public static final WeakHashMap a = new WeakHashMap();
}
