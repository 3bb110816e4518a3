// Stand-in for the shrunk AppCompat ActionMenuView.OnMenuItemClickListener: compile-only, no job runs it.
package androidx.appcompat.widget;

import android.view.MenuItem;

public interface r_2 {
    boolean onMenuItemClick(MenuItem item);
}
