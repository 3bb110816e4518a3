// Stand-in for Play services' OnCompleteListener: compile-only.
package tasks;

public interface CompleteListener {
    void onComplete(Task task);
}
