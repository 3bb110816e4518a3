// Stand-in for firebase-common's FirebaseApp: the default app instance.
package v6;

public final class g_2 {
    private static final g_2 DEFAULT = new g_2();

    private g_2() {
    }

    public static g_2 c() {
        return DEFAULT;
    }
}
