// Stand-in for Play services' task implementation: compile-only.
package tasks;

public class TaskImpl extends Task {
    public boolean canceled;
    public final ListenerQueue listenerQueue = new ListenerQueue();

    public void flushListeners() {
    }

    public void setResult(Object result) {
    }

    public void setException(Exception exception) {
    }

    public void setCanceled() {
    }

    public static class ListenerQueue {
        public void enqueue(TaskCallback callback) {
        }
    }
}
