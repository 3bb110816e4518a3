// Stand-in for AndroidX WebKit's internal boundary-interface helper: compile-only.
package boundary;

import java.lang.reflect.InvocationHandler;

public final class BoundaryHelper {
    public static Object cast(Class<?> type, InvocationHandler handler) {
        return null;
    }

    public static void logError(String message, Throwable error) {
    }
}
