// Stand-in for the measurement SDK's service task: compile-only.
package measurement;

public class ServiceTask implements Runnable {
    public ServiceTask(ServiceDispatcher dispatcher, int kind) {
    }

    @Override
    public void run() {
    }
}
