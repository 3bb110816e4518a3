// Stand-in for Play services' OnCanceledListener: compile-only, no job runs it.
package tasks;

public interface CanceledListener {
    void onCanceled();
}
