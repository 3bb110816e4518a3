// Stand-in for Firebase Cloud Messaging: one instance with its executor (initExecutor); the push token is the one a run or test hands in (token).
package com.google.firebase.messaging;

import com.google.firebase.inject.Provider;

import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FirebaseMessaging {
    /** The device's push token; null until a run or test sets it (no push service here). */
    public static volatile String token;
    public static Provider transportFactory = new Provider();
    private static FirebaseMessaging instance;

    public final Executor initExecutor = Executors.newSingleThreadExecutor();

    public static synchronized FirebaseMessaging getInstance(Object app) {
        // Ignores app; Firebase gives the instance belonging to the given app.
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /** The current token; without one handed in, fails like a device without the push service. */
    public String blockingGetToken() throws IOException {
        String current = token;
        if (current == null) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        return current;
    }
}
