// Stand-in for the app set ID service's internal parcel helper: compile-only, no job runs it.
package appset;

public final class ParcelUtil {
    public static int marker;
}
