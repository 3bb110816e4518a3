// Stand-in for AppCompat's internal holder of a window callback: compile-only.
package menus;

import android.view.Window;

public class MenuCallbackHost {
    public Window.Callback callback;
}
