// Stand-in for Play services' TaskCompletionSource: compile-only.
package tasks;

public class TaskCompletion {
    /**
     * Completes no task here, unlike TaskCompletionSource, which completes its task and throws
     * when it is already complete.
     */
    public void setResult(Object result) {
    }

    public void setException(Exception exception) {
    }
}
