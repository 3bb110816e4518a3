// Stand-in for Material's SwipeDismissBehavior with its swipe direction open to callers: compile-only.
package views;

import android.view.View;

public class SwipeDismissBehavior<V extends View> extends com.google.android.material.behavior.SwipeDismissBehavior<V> {
    /**
     * A separate field; Material's setSwipeDirection never changes it.
     */
    public int swipeDirection;
}
