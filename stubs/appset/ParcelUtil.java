// Stand-in for the app set ID service's internal parcel helper: compile-only.
package appset;

public final class ParcelUtil {
    public static int marker;
}
