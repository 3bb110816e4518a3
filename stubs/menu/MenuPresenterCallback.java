// Stand-in for AppCompat's internal menu presenter callback: compile-only.
package menu;

public interface MenuPresenterCallback {
    void onCloseMenu(MenuModel menuModel, boolean closeAll);

    boolean onOpenSubMenu(MenuModel menuModel);
}
