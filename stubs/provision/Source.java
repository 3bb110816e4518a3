// Stand-in for a library-internal shared source: compile-only, no job runs it.
package provision;

public interface Source {
}
