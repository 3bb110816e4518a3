// Stand-in for Play services' SuccessContinuation: compile-only.
package tasks;

public interface SuccessContinuation {
    TaskImpl then(Object result) throws Exception;
}
