// Stand-in for Play services' task listener callback: compile-only.
package tasks;

import java.util.concurrent.Executor;

public class TaskCallback implements SuccessListener, FailureListener, CanceledListener {
    public final Executor executor;
    public Object source;
    public Object listener;

    public TaskCallback(Executor executor, CanceledListener listener) {
        this.executor = executor;
        this.listener = listener;
        this.source = new Object();
    }

    @Override
    public void onSuccess(Object result) {
    }

    @Override
    public void onFailure(Exception exception) {
    }

    @Override
    public void onCanceled() {
    }
}
