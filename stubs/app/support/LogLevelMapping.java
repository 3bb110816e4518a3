// Stand-in for the measurement SDK's log level to channel table: compile-only, no job runs it. Created by lib-delegate for EventAdapter.
package app.support;

public final class LogLevelMapping {
    public static int[] ordinals;
}
