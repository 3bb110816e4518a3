// Stand-in for AndroidX core's internal window insets implementation: compile-only.
package view;

public class InsetsImpl {
    public boolean isConsumed() {
        return false;
    }
}
