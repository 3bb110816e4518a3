/*
 * Mode 0 asks the application's activityTracker to show an app-open ad, passing a SplashAdCallback
 * that holds this runnable. Any other mode waits two seconds and then runs DelayedTask 16 with
 * this runnable.
 */
package app.jobs.listeners;

import android.os.Handler;

import com.eltera.findjobs.SplashActivity;

import tasks.DelayedTask;

public final class SplashDelayRunnable implements Runnable {
    public final int mode;
    public final SplashActivity activity;

    public SplashDelayRunnable(SplashActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                activity.application.activityTracker.showAdIfAvailable(activity,
                        new app.ads.SplashAdCallback(19, this));
                break;
            }
            default: {
                // This Handler binds to the calling thread's looper, which is the main thread when
                // the runnable is posted through runOnUiThread.
                final Handler handler = new Handler();
                handler.postDelayed(new DelayedTask(16, this), 2000L);
                break;
            }
        }
    }
}
