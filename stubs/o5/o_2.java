// created by core; owner may extend. Stand-in for Play services' Task (not on the classpath): holds a result or an error and tells its listeners once complete.
package o5;

import java.util.ArrayList;

public class o_2 {

    /** Callback of a completed task. */
    public interface Listener {
        void a(o_2 task);
    }

    private final ArrayList<Listener> listeners = new ArrayList<>();
    private boolean complete;
    public Object result;
    public Exception exception;

    public synchronized boolean isComplete() {
        return complete;
    }

    public boolean isSuccessful() {
        return isComplete() && exception == null;
    }

    /** Adds a completion listener; runs it at once when the task is already complete. */
    public o_2 k(Listener listener) {
        boolean now;
        synchronized (this) {
            now = complete;
            if (!now) {
                listeners.add(listener);
            }
        }
        if (now) {
            listener.a(this);
        }
        return this;
    }

    public void complete(Object value, Exception error) {
        ArrayList<Listener> toCall;
        synchronized (this) {
            if (complete) {
                return;
            }
            complete = true;
            result = value;
            exception = error;
            toCall = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Listener listener : toCall) {
            listener.a(this);
        }
    }
}
