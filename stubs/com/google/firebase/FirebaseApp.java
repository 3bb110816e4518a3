// Stand-in for firebase-common's FirebaseApp: the default app instance.
package com.google.firebase;

public final class FirebaseApp {
    private static final FirebaseApp DEFAULT = new FirebaseApp();

    private FirebaseApp() {
    }

    public static FirebaseApp getInstance() {
        // Never throws; Firebase throws IllegalStateException when the default app is not
        // initialized.
        return DEFAULT;
    }
}
