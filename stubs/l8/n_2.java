// Stand-in for Play services' task and precondition helpers (compile-only): A(value) a completed task, c0(value, name) a null check.
package l8;

public class n_2 {
    public static o5.o_2 A(Object value) {
        o5.o_2 task = new o5.o_2();
        task.complete(value, null);
        return task;
    }

    public static void c0(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }
}
