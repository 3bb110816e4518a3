// Stand-in for Firebase common's registrar (installer name cleaning): compile-only.
package com.google.firebase;

public class FirebaseCommonRegistrar {
    public static String safeValue(String value) {
        return null;
    }
}
