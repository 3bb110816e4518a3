// Stand-in for a callback that stores a remote result in a reference: compile-only.
package callbacks;

import java.util.concurrent.atomic.AtomicReference;

public class ReferenceCallback implements Runnable {
    public final int kind;
    public final AtomicReference reference;

    public ReferenceCallback(int kind, AtomicReference reference) {
        this.kind = kind;
        this.reference = reference;
    }

    @Override
    public void run() {
    }
}
