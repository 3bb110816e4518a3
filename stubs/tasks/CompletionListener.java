// Stand-in for Play services' task success listener: compile-only.
package tasks;

public interface CompletionListener {
    void onComplete(Object result);
}
