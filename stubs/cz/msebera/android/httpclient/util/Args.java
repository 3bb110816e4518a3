// Stand-in for the HTTP client library's argument checks (compile-only): notNull(value, name) a null check.
package cz.msebera.android.httpclient.util;

public class Args {
    public static void notNull(Object value, String name) {
        if (value == null) {
            // Throws NullPointerException here; httpcore's Args.notNull throws
            // IllegalArgumentException.
            throw new NullPointerException(name + " must not be null");
        }
    }
}
