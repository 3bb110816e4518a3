// Stand-in for the measurement SDK's trigger task: compile-only, no job runs it.
package measurement;

public class TriggerTask implements Runnable {
    public TriggerTask(ServiceEvents events, int kind) {
    }

    @Override
    public void run() {
    }
}
