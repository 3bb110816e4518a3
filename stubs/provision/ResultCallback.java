// Stand-in for a library-internal result callback: compile-only.
package provision;

public interface ResultCallback {
}
