// Stand-in for the measurement SDK's worker scheduler: compile-only.
package measurement;

public class Scheduler {
    public void checkOnWorkerThread() {
    }

    public void post(Runnable runnable) {
    }
}
