// Stand-in for androidx.multidex's MultiDex internals (not on the classpath): this host's VM loads every class itself, so nothing is patched.
package androidx.multidex;

import android.content.Context;

import java.io.File;
import java.util.HashSet;

public final class MultiDex {
    /** Source dirs already installed. */
    public static final HashSet installedApk = new HashSet();
    /** True when the VM itself loads secondary dex files. */
    public static final boolean IS_VM_MULTIDEX_CAPABLE = true;

    private MultiDex() {
    }

    public static void doInstallation(Context context, File sourceDir, File dataDir) {
        installedApk.add(sourceDir);
    }
}
