// Stand-in for Play services' task success listener: compile-only, no job runs it.
package tasks;

public interface CompletionListener {
    void onComplete(Object result);
}
