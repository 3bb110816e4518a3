// Stand-in for Play services' Tasks (compile-only): forResult(value) a completed task.
package com.google.android.gms.tasks;

public class Tasks {
    public static Task forResult(Object value) {
        Task task = new Task();
        task.complete(value, null);
        return task;
    }
}
