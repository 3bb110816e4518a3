// Stand-in for the shrunk CoordinatorLayout.LayoutParams: compile-only, no job runs it.
package coordinator;

import android.view.ViewGroup;

public class CoordinatorLayoutParams extends ViewGroup.LayoutParams {
    public Object behavior;

    public CoordinatorLayoutParams(int width, int height) {
        super(width, height);
    }
}
