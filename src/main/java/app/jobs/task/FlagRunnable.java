package app.jobs.task;

import com.eltera.findjobs.SearchActivity;

/**
 * Applies a flag on the UI queue; kind 9 switches the search list's refresh spinner.
 */
public final class FlagRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean flag;

    public FlagRunnable(int kind, Object target, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public void run() {
        ((SearchActivity) target).swipeRefreshLayout.setRefreshing(flag);
    }
}
