// Stand-in for Play services' SuccessContinuation (compile-only): then(result) gives the next task.
package com.google.android.gms.tasks;

public interface SuccessContinuation {
    Task then(Object result);
}
