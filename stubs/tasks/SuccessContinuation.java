// Stand-in for Play services' SuccessContinuation: compile-only, no job runs it.
package tasks;

public interface SuccessContinuation {
    TaskImpl then(Object result) throws Exception;
}
