// Stand-in for a library-internal shared source: compile-only.
package provision;

public interface Source {
}
