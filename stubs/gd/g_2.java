// Stand-in for a URL scheme registry (compile-only).
package gd;

public class g_2 {
}
