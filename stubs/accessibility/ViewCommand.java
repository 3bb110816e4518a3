// Stand-in for AndroidX core's accessibility view command (dismiss action): compile-only.
package accessibility;

import android.view.View;

public interface ViewCommand {
    boolean onViewDismiss(View view);
}
