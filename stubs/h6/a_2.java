// Stand-in for a library callback interface with no members called (compile-only).
package h6;

public interface a_2 {
}
