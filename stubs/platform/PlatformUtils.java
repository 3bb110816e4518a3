// Stand-in for Play services' PlatformVersion: compile-only.
package platform;

import android.os.Build;

public final class PlatformUtils {
    public static Boolean evaluateJavascriptSupported;

    public static boolean isAtLeastT() {
        return Build.VERSION.SDK_INT >= 33;
    }
}
