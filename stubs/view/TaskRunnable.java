// Stand-in for the ad SDK's internal background query-info task: compile-only.
package view;

import android.content.Context;

import admodel.AdRequestData;
import admodel.AdType;

public class TaskRunnable implements Runnable {
    public TaskRunnable(Context context, AdType format, AdRequestData request, String adString, Object callback, int kind) {
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException();
    }
}
