// Stand-in for the shrunk CoordinatorLayout (last insets G, status-bar flag H): compile-only, no job runs it.
package coordinator;

import android.content.Context;

import view.WindowInsetsModel;

public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {
    public WindowInsetsModel G;
    public boolean H;

    public CoordinatorLayout(Context context) {
        super(context);
    }
}
