// Stand-in for the ad SDK's internal worker thread: compile-only.
package workers;

public class WorkerThread extends Thread {
    public WorkerThread(int kind, String value) {
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException();
    }
}
