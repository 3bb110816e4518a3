// Stand-in for Play services' Preconditions as MultiTypeDelegate names it: compile-only.
package checks;

public final class Preconditions {
    public static <T> T checkNotNull(T value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }
}
