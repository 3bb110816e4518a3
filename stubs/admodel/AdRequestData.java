// Stand-in for the ad SDK's internal ad request data: compile-only.
package admodel;

public class AdRequestData {
    public Object payload;
}
