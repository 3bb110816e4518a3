// Stand-in for Play services' OnCanceledListener: compile-only.
package tasks;

public interface CanceledListener {
    void onCanceled();
}
