// Stand-in for the shrunk Material SwipeDismissBehavior (d: swipe direction, s: can dismiss view): compile-only, no job runs it.
package views;

import android.view.View;

public class SwipeDismissBehavior<V extends View> extends com.google.android.material.behavior.SwipeDismissBehavior<V> {
    public int d;

    public boolean s(View view) {
        return canSwipeDismissView(view);
    }
}
