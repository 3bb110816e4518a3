// Stand-in for AndroidX core's internal window insets: compile-only.
package view;

public class WindowInsetsModel {
    public InsetsImpl impl;

    /**
     * Always 0 here, unlike real insets.
     */
    public int getTopInset() {
        return 0;
    }
}
