// Stand-in for AppCompat's internal menu builder callback: compile-only.
package menu;

import android.view.MenuItem;

public interface MenuCallback {
    boolean onMenuItemSelected(MenuModel menuModel, MenuItem menuItem);

    void onMenuModeChange(MenuModel menuModel);
}
