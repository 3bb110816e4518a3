// Stand-in for the shrunk AppCompat ActionMenuPresenter: compile-only, no job runs it.
package androidx.appcompat.widget;

import menu.MenuModel;
import menu.MenuPresenterCallback;

public class n_2 {
    public MenuModel v;
    public MenuPresenterCallback x;
    public int R;
}
