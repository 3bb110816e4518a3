// Stand-in for the inset state of Material's AppBarLayout (its private last insets z and status bar foreground O) that its window-insets listener updates (compile-only).
package appbar;

import android.content.Context;
import android.view.View;

public class AppBarLayout extends View {
    public androidx.core.view.WindowInsetsCompat z;
    public Object O;

    public AppBarLayout(Context context) {
        super(context);
    }

    public int getTopInset() {
        return 0;
    }
}
