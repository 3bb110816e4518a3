// Stand-in for OneSignal's entry object: a is the lazily made SDK (getValue()), b() its user manager.
package l9;

import com.onesignal.internal.c_2;
import com.onesignal.user.internal.h_2;

public final class b_2 {
    /** Lazy holder of the SDK instance. */
    public static final class Lazy {
        private Object value;

        public synchronized Object getValue() {
            if (value == null) {
                value = new c_2();
            }
            return value;
        }
    }

    public static final Lazy a = new Lazy();

    private b_2() {
    }

    public static Object b() {
        return ((c_2) a.getValue()).user;
    }
}
