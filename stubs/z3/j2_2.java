// Stand-in for the ad SDK's empty loader source used when a loader cannot be built.
package z3;

public class j2_2 {
    public j2_2() {
    }
}
