// Stand-in for Play services' Wrappers/PackageManagerWrapper: compile-only.
package wrappers;

import android.content.Context;

public class PackageWrappers {
    public static PackageWrappers of(Context context) {
        return new PackageWrappers();
    }

    /**
     * Always false here, unlike Play services' real check.
     */
    public boolean isInstantApp() {
        return false;
    }
}
