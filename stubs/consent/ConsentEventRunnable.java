// Stand-in for the consent SDK's event runnable (compile-only).
package consent;

public class ConsentEventRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public ConsentEventRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
