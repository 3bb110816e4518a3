// Stand-in for the measurement SDK's worker scheduler: compile-only, no job runs it.
package measurement;

public class Scheduler {
    public void checkOnWorkerThread() {
    }

    public void post(Runnable runnable) {
    }
}
