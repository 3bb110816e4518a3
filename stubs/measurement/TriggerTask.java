// Stand-in for the measurement SDK's trigger task: compile-only.
package measurement;

public class TriggerTask implements Runnable {
    public TriggerTask(ServiceEvents events, int kind) {
    }

    @Override
    public void run() {
    }
}
