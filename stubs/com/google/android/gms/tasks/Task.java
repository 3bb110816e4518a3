// Stand-in for Play services' Task (not on the classpath): holds a result or an error and tells its listeners once complete.
package com.google.android.gms.tasks;

import java.util.ArrayList;

public class Task {

    private final ArrayList<OnCompleteListener> listeners = new ArrayList<>();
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
    public Task addOnCompleteListener(OnCompleteListener listener) {
        boolean now;
        synchronized (this) {
            now = complete;
            if (!now) {
                listeners.add(listener);
            }
        }
        if (now) {
            // Listeners run on this thread, not on the main thread as in Play services.
            listener.onComplete(this);
        }
        return this;
    }

    public void complete(Object value, Exception error) {
        ArrayList<OnCompleteListener> toCall;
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
        for (OnCompleteListener listener : toCall) {
            listener.onComplete(this);
        }
    }
}
