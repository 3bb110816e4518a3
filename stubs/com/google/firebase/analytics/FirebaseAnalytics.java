// Stand-in for Firebase Analytics: getInstance(context) and logEvent(name, params) to log an event; nothing is logged anywhere.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /** Logs the event named name with its params (which may be null): the stand-in sends nothing. */
    public void logEvent(String name, Bundle params) {
    }
}
