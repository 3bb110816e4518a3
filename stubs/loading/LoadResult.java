// Stand-in for the ad SDK's internal load result: compile-only, no job runs it.
package loading;

public class LoadResult {
}
