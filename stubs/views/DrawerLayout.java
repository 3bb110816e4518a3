// Stand-in for AndroidX DrawerLayout with its drawer-view check open to callers.
package views;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

public class DrawerLayout extends androidx.drawerlayout.widget.DrawerLayout {
    public DrawerLayout(Context context) {
        super(context);
    }

    public static boolean isDrawerView(View view) {
        int gravity = Gravity.getAbsoluteGravity(((LayoutParams) view.getLayoutParams()).gravity, view.getLayoutDirection());
        return (gravity & (Gravity.LEFT | Gravity.RIGHT)) != 0;
    }
}
