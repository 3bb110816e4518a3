// Stand-in for a library-internal result callback: compile-only, no job runs it.
package provision;

public interface ResultCallback {
}
