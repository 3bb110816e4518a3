// Stand-in for the ad SDK's internal load result: compile-only.
package loading;

public class LoadResult {
}
