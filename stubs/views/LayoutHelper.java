// Stand-in for AndroidX core's internal layout direction helper.
package views;

import android.view.View;

public final class LayoutHelper {
    public static int getLayoutDirection(View view) {
        return view.getLayoutDirection();
    }
}
