// Stand-in for a library-internal callback target: compile-only, no job runs it.
package provision;

public interface CallbackTarget {
    void setCallback(ResultCallback callback);
}
