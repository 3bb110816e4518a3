// Stand-in for AndroidX core's internal view helper: compile-only.
package view;

import android.view.View;

public final class InsetsViewHelper {
    public static boolean hasFitsSystemWindows(View view) {
        return view.getFitsSystemWindows();
    }
}
