// Stand-in for CoordinatorLayout.LayoutParams: compile-only.
package coordinator;

import android.view.ViewGroup;

/**
 * Unlike CoordinatorLayout.LayoutParams, this has no margins, and its behavior field is untyped.
 */
public class CoordinatorLayoutParams extends ViewGroup.LayoutParams {
    public Object behavior;

    public CoordinatorLayoutParams(int width, int height) {
        super(width, height);
    }
}
