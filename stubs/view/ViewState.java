// Stand-in for AndroidX core's internal per-view state map: compile-only.
package view;

import java.util.WeakHashMap;

public final class ViewState {
    public static WeakHashMap viewMap;
}
