// Stand-in for an AndroidX activity helper (fail() ends a path that never returns): compile-only.
package androidx.activity;

public final class Unreachable {
    public static void fail(Object value) {
        throw new UnsupportedOperationException();
    }
}
