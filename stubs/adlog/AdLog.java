// Stand-in for the ad SDK's logging helper under the names the home screen uses.
package adlog;

public class AdLog extends b4.g0_2 {
    public static void warn(String message, Throwable error) {
        k(message, error);
    }

    public static void error(String message, Throwable error) {
        h(message, error);
    }
}
