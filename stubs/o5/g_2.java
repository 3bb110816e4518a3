// Stand-in for Play services' SuccessContinuation (compile-only): k(result) gives the next task.
package o5;

public interface g_2 {
    o_2 k(Object result);
}
