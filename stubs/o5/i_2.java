// Stand-in for Play services' TaskCompletionSource: a is the task it completes.
package o5;

public class i_2 {
    public final o_2 a = new o_2();

    public void b(Object result) {
        a.complete(result, null);
    }

    public void c(Exception error) {
        a.complete(null, error);
    }
}
