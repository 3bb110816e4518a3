// Stand-in for OneSignal's entry object: oneSignal is the lazily made SDK (getValue()), getUser() its user manager.
package com.onesignal;

import com.onesignal.internal.OneSignalImp;

public final class OneSignal {
    /** Lazy holder of the SDK instance. */
    public static final class Lazy {
        private Object value;

        public synchronized Object getValue() {
            if (value == null) {
                value = new OneSignalImp();
            }
            return value;
        }
    }

    public static final Lazy oneSignal = new Lazy();

    private OneSignal() {
    }

    public static Object getUser() {
        return ((OneSignalImp) oneSignal.getValue()).user;
    }
}
