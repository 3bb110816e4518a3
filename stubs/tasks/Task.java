// Stand-in for Play services' Task: compile-only.
package tasks;

import java.util.concurrent.Executor;

public class Task {
    public Task addSuccessListener(Executor executor, SuccessListener listener) {
        return this;
    }

    public Task addFailureListener(Executor executor, FailureListener listener) {
        return this;
    }

    public Exception getException() {
        return null;
    }

    /**
     * Gives null here, while Play services' getResult throws if the task is unfinished or failed.
     */
    public Object getResult() {
        return null;
    }
}
