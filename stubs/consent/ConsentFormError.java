// Stand-in for the consent SDK's form error (compile-only): asException() gives it as an exception.
package consent;

public class ConsentFormError {
    public final int code;
    public final String message;

    public ConsentFormError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public RuntimeException asException() {
        return new IllegalStateException(message);
    }
}
