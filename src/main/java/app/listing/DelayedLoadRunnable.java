/*
 * Fetches one page of a paged list after a delay. It first checks that the fragment is still
 * attached. Online, it starts an ApiTask on the list URL with the page number appended. Offline,
 * it stops the refresh spinner, drops the loading row and shows the not-found view.
 */
package app.listing;

import android.view.View;

import androidx.fragment.app.Fragment;

import network.NetworkUtils;

import app.fragments.CompanyListFragment;
import app.fragments.JobListFragment;
import app.jobs.task.ApiTask;
import common.AppConstants;

/**
 * Posted by the paged list fragments to load one page a moment later; kind 7 is the company list,
 * kind 9 the job list.
 */
public final class DelayedLoadRunnable implements Runnable {

    public final Object fragment;
    public final int page;
    public final int kind;

    public DelayedLoadRunnable(Object fragment, int page, int kind) {
        this.fragment = fragment;
        this.page = page;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // The fragment may have been replaced while the load was waiting.
        if (((Fragment) fragment).getContext() == null) {
            return;
        }
        switch (kind) {
            case 7: {
                CompanyListFragment companyListFragment = (CompanyListFragment) fragment;
                if (NetworkUtils.isConnected(companyListFragment.requireContext())) {
                    // The page is appended to the URL as is, e.g. page 3 gives companyListUrl
                    // followed by "3".
                    new ApiTask(companyListFragment).execute(AppConstants.companyListUrl + page);
                } else {
                    companyListFragment.setRefreshing(false);
                    companyListFragment.adapter.removeLoading();
                    companyListFragment.notFoundLayout.setVisibility(View.VISIBLE);
                }
                return;
            }
            // Every kind other than 7, not only 9, is treated as a job list fragment.
            default: {
                JobListFragment jobListFragment = (JobListFragment) fragment;
                if (NetworkUtils.isConnected(jobListFragment.requireContext())) {
                    new ApiTask(jobListFragment).execute(AppConstants.jobListUrl + page);
                } else {
                    jobListFragment.setRefreshing(false);
                    jobListFragment.adapter.removeLoading();
                    jobListFragment.notFoundLayout.setVisibility(View.VISIBLE);
                }
                return;
            }
        }
    }
}
