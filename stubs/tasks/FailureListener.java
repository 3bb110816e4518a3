// Stand-in for Play services' OnFailureListener: compile-only, no job runs it.
package tasks;

public interface FailureListener {
    void onFailure(Exception exception);
}
