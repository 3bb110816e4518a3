// Stand-in for Play services' OnFailureListener: compile-only.
package tasks;

public interface FailureListener {
    void onFailure(Exception exception);
}
