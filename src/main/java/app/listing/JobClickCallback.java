package app.listing;

import android.view.View;

import model.Job;

/**
 * Receiver for job row clicks, taken from JobAdapter.
 */
public interface JobClickCallback {

    /**
     * Called when the view button of a job row is clicked.
     * @param view The view that was clicked.
     * @param job  Job that was clicked.
     */
    void onJobClick(View view,  Job job);
}
