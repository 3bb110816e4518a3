// Stand-in for the ad SDK's ad format enum: compile-only.
package admodel;

public enum AdType {
    BANNER
}
