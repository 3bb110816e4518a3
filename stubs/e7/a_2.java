// Stand-in for Gson's ObjectConstructor (compile-only): n() builds an instance.
package e7;

public interface a_2 {
    Object n();
}
