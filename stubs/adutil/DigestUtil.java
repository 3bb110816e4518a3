// Stand-in for the ad SDK's internal digest helper: compile-only.
package adutil;

public final class DigestUtil {
    public static String hash(String text, String algorithm) {
        return null;
    }
}
