// Stand-in for the shrunk AndroidX DrawerLayout (m: is drawer view, h: lock mode, b: close drawer).
package views;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

public class DrawerLayout extends androidx.drawerlayout.widget.DrawerLayout {
    public DrawerLayout(Context context) {
        super(context);
    }

    public static boolean m(View view) {
        int gravity = Gravity.getAbsoluteGravity(((LayoutParams) view.getLayoutParams()).gravity, view.getLayoutDirection());
        return (gravity & (Gravity.LEFT | Gravity.RIGHT)) != 0;
    }

    public int h(View drawerView) {
        return getDrawerLockMode(drawerView);
    }

    public void b(View drawerView) {
        closeDrawer(drawerView);
    }
}
