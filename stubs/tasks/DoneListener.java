// Stand-in for Play services' task canceled listener: compile-only, no job runs it.
package tasks;

public interface DoneListener {
    void onDone();
}
