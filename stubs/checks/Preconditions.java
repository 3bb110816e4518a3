// Stand-in for Play services' Preconditions as MultiTypeDelegate names it: compile-only, no job runs it. Created by lib-delegate; owner may extend.
package checks;

public final class Preconditions {
    public static <T> T checkNotNull(T value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }
}
