// Stand-in for AppCompat's internal toolbar action bar: compile-only.
package ui;

import android.view.Window;

import androidx.appcompat.widget.ActionMenuView;

public class ToolbarActionBarModel {
    public Decor decor;
    public Window.Callback windowCallback;

    public static class Decor {
        public Bar a;
    }

    public static class Bar {
        public ActionMenuView t;
    }
}
