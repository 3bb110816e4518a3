// Stand-in for AppCompat's internal menu builder: compile-only.
package menu;

import android.view.Menu;

public abstract class MenuModel implements Menu {
    public MenuModel getRootMenu() {
        return this;
    }

    /**
     * Closes nothing here, unlike AppCompat's MenuBuilder, which closes its presenters.
     */
    public void close(boolean closeAllMenus) {
    }
}
