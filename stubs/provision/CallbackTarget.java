// Stand-in for a library-internal callback target: compile-only.
package provision;

public interface CallbackTarget {
    void setCallback(ResultCallback callback);
}
