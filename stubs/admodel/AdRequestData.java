// Stand-in for the ad SDK's internal ad request data: compile-only, no job runs it.
package admodel;

public class AdRequestData {
    public Object payload;
}
