// Stand-in for the analytics connector (compile-only).
package x6;

public interface a_2 {
}
