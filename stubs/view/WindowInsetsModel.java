// Stand-in for AndroidX core's internal window insets: compile-only, no job runs it.
package view;

public class WindowInsetsModel {
    public InsetsImpl impl;

    public int getTopInset() {
        return 0;
    }
}
