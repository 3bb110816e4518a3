// Stand-in for Play services' OnCompleteListener: the callback of a completed task.
package com.google.android.gms.tasks;

public interface OnCompleteListener {
    void onComplete(Task task);
}
