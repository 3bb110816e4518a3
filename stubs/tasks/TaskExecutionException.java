// Stand-in for Play services' RuntimeExecutionException: compile-only.
package tasks;

public class TaskExecutionException extends RuntimeException {
    public TaskExecutionException(Throwable cause) {
        super(cause);
    }
}
