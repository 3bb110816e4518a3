// Stand-in for androidx.multidex's MultiDex internals (not on the classpath): this host's VM loads every class itself, so nothing is patched.
package j1;

import android.content.Context;

import java.io.File;
import java.util.HashSet;

public final class b_2 {
    /** Source dirs already installed. */
    public static final HashSet a = new HashSet();
    /** True when the VM itself loads secondary dex files. */
    public static final boolean b = true;

    private b_2() {
    }

    public static void b(Context context, File sourceDir, File dataDir) {
        a.add(sourceDir);
    }
}
