// Stand-in for the consent SDK's form error (compile-only): a() gives it as an exception.
package h5;

public class q0_2 {
    public final int code;
    public final String message;

    public q0_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public RuntimeException a() {
        return new IllegalStateException(message);
    }
}
