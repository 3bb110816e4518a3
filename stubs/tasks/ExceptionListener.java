// Stand-in for Play services' task failure listener: compile-only, no job runs it.
package tasks;

public interface ExceptionListener {
    void onException(Exception exception);
}
