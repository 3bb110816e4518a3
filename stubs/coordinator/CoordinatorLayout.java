// Stand-in for CoordinatorLayout with its last insets and status-bar flag open to callers: compile-only.
package coordinator;

import android.content.Context;

import view.WindowInsetsModel;

public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {
    public WindowInsetsModel lastInsets;
    public boolean drawStatusBarBackground;

    public CoordinatorLayout(Context context) {
        super(context);
    }
}
