// Stand-in for the measurement SDK's delayed task: compile-only.
package measurement;

public class DelayedTask {
    public long scheduledAt;

    public void runTask() {
    }
}
