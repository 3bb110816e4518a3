package app.jobs.listeners;

import com.eltera.findjobs.SearchActivity;

import model.Job;

/**
 * Runs when the wait for a search interstitial is over (kind 1): a loaded ad is shown and the job
 * opens once it is closed; without one the job opens at once.
 */
public final class AdDelayTask implements Runnable {
    public final SearchActivity activity;
    public final int kind;
    public final Job job;

    public AdDelayTask(SearchActivity activity, int kind, Job job) {
        this.activity = activity;
        this.kind = kind;
        this.job = job;
    }

    @Override
    public void run() {
        // The wait dialog goes away before the ad or the job appears.
        activity.progressDialog.dismiss();
        if (activity.interstitialAd != null) {
            // Once an ad is shown, adCallback takes over after it closes; this task does not open
            // the job.
            activity.interstitialAd.setFullScreenContentCallback(activity.adCallback);
            activity.interstitialAd.show(activity);
        } else {
            activity.openJobDetail(job);
        }
    }
}
