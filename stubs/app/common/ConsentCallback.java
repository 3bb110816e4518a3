// Stand-in for the consent SDK's form-dismissed callback (compile-only): cancel() drops it.
package app.common;

public class ConsentCallback {
    public final Object owner;
    public boolean cancelled;

    public ConsentCallback(Object owner) {
        this.owner = owner;
    }

    public void cancel() {
        cancelled = true;
    }
}
