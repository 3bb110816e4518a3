// Stand-in for AndroidX core's ViewCompat animator map (compile-only).
package androidx.core.view;

import java.util.WeakHashMap;

public class ViewCompatInternals {
    public static final WeakHashMap viewPropertyAnimatorMap = new WeakHashMap();
}
