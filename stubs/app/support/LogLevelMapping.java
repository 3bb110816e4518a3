// Stand-in for the measurement SDK's log level to channel table: compile-only.
package app.support;

public final class LogLevelMapping {
    public static int[] ordinals;
}
