// Stand-in for the shrunk AppCompat Toolbar (menu host c0, menu item listener e0): compile-only, no job runs it.
package views;

import android.content.Context;

import androidx.appcompat.widget.y3_2;

import java.util.concurrent.CopyOnWriteArrayList;

public class Toolbar extends androidx.appcompat.widget.Toolbar {
    public MenuHost c0;
    public y3_2 e0;

    public Toolbar(Context context) {
        super(context);
    }

    public static class MenuHost {
        public CopyOnWriteArrayList v;
    }
}
