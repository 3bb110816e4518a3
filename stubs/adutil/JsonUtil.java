// Stand-in for the ad SDK's internal JSON helper: compile-only.
package adutil;

public final class JsonUtil {
    public static Object monitor;
}
