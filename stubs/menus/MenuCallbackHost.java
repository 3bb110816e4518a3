// Stand-in for AppCompat's internal holder of a window callback: compile-only, no job runs it.
package menus;

import android.view.Window;

public class MenuCallbackHost {
    public Window.Callback callback;
}
