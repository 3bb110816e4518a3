// Stand-in for the measurement SDK's delayed-task owner: compile-only, no job runs it.
package measurement;

public class TaskHolder {
    public void verifyState() {
    }

    public Scheduler scheduler() {
        return null;
    }
}
