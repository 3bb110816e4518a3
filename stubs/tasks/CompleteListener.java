// Stand-in for Play services' OnCompleteListener: compile-only, no job runs it.
package tasks;

public interface CompleteListener {
    void onComplete(Task task);
}
