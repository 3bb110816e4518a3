// Stand-in for the ad SDK's ad format enum: compile-only, no job runs it.
package admodel;

public enum AdType {
    BANNER
}
