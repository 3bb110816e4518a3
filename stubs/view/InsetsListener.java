// Stand-in for AndroidX core's internal window insets listener: compile-only.
package view;

import android.view.View;

public interface InsetsListener {
    WindowInsetsModel onApplyWindowInsets(View view, WindowInsetsModel insets);
}
