// Stand-in for Play services' RuntimeExecutionException: compile-only, no job runs it.
package tasks;

public class TaskExecutionException extends RuntimeException {
    public TaskExecutionException(Throwable cause) {
        super(cause);
    }
}
