// Stand-in for a shrunk AndroidX activity helper (z() ends a path that never returns): compile-only, no job runs it.
package androidx.activity;

public final class e_2 {
    public static void z(Object value) {
        throw new UnsupportedOperationException();
    }
}
