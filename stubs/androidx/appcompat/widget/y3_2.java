// Stand-in for the shrunk AppCompat Toolbar.OnMenuItemClickListener: compile-only, no job runs it.
package androidx.appcompat.widget;

import android.view.MenuItem;

public interface y3_2 {
    boolean onMenuItemClick(MenuItem item);
}
