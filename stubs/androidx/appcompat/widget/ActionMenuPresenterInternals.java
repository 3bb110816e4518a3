// Stand-in for AppCompat ActionMenuPresenter's internals (menu, callback, open submenu id): compile-only.
package androidx.appcompat.widget;

import menu.MenuModel;
import menu.MenuPresenterCallback;

public class ActionMenuPresenterInternals {
    public MenuModel menu;
    public MenuPresenterCallback callback;
    public int openSubMenuId;
}
