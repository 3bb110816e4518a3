// Stand-in for the measurement SDK's TCF change task: compile-only.
package measurement;

public class ConsentChangeTask implements Runnable {
    public ConsentChangeTask(ServiceEvents events, AnalyticsRuntime runtime, int kind) {
    }

    @Override
    public void run() {
    }
}
