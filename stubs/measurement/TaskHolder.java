// Stand-in for the measurement SDK's delayed-task owner: compile-only.
package measurement;

public class TaskHolder {
    public void verifyState() {
    }

    public Scheduler scheduler() {
        return null;
    }
}
