// Stand-in for Play services' Preconditions: compile-only.
package checks;

public final class Checks {
    public static <T> T notNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    public static void state(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
