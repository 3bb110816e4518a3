// Stand-in for Firebase common's registrar (installer name cleaning): compile-only, no job runs it.
package com.google.firebase;

public class FirebaseCommonRegistrar {
    public static String safeValue(String value) {
        return null;
    }
}
