// Stand-in for the consent SDK's consent information (compile-only): d its lock, e whether a form is available, a.b its stored values.
package h5;

import android.content.SharedPreferences;

public class r0_2 {
    public final Object d = new Object();
    public boolean e;
    public final Store a = new Store();

    public static class Store {
        public SharedPreferences b;
    }
}
