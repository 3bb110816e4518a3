// Stand-in for Play services' task canceled listener: compile-only.
package tasks;

public interface DoneListener {
    void onDone();
}
