// Stand-in for AppCompat Toolbar's internals (menu host helper, menu item listener): compile-only.
package views;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArrayList;

public class Toolbar extends androidx.appcompat.widget.Toolbar {
    /**
     * Null until set; AppCompat's own Toolbar never reads these.
     */
    public MenuHostHelper menuHostHelper;
    public OnMenuItemClickListener onMenuItemClickListener;

    public Toolbar(Context context) {
        super(context);
    }

    public static class MenuHostHelper {
        public CopyOnWriteArrayList menuProviders;
    }
}
