// Stand-in for AndroidX core's internal view offset helper.
package views;

import android.view.View;

public final class ViewHelper {
    public static void offsetHorizontally(View view, int offset) {
        view.offsetLeftAndRight(offset);
    }
}
