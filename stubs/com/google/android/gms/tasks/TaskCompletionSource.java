// Stand-in for Play services' TaskCompletionSource: task is the task it completes.
package com.google.android.gms.tasks;

public class TaskCompletionSource {
    public final Task task = new Task();

    public void setResult(Object result) {
        // A second completion is ignored; Play services throws IllegalStateException.
        task.complete(result, null);
    }

    public void setException(Exception error) {
        task.complete(null, error);
    }
}
