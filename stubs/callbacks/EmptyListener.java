// Stand-in for a library callback interface with no members called (compile-only).
package callbacks;

public interface EmptyListener {
}
