// Stand-in for Play services' task failure listener: compile-only.
package tasks;

public interface ExceptionListener {
    void onException(Exception exception);
}
