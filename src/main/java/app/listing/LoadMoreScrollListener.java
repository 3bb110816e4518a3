/*
 * Watches a company or job list as it scrolls and asks the adapter's loadMoreCallback for the next
 * page when the last row comes into view. kind picks the cast: 0 means CompanyAdapter, anything
 * else JobAdapter. The adapter's loading flag, set here and cleared by its removeLoading, keeps
 * one request in flight at a time.
 */
package app.listing;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

    public final RecyclerView.Adapter adapter;
    public final LinearLayoutManager layoutManager;
    public final int kind;

    public LoadMoreScrollListener(RecyclerView.Adapter adapter, LinearLayoutManager layoutManager, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    // Scroll callback: requests the next page once the last item is visible.
    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.Adapter adapter = this.adapter;
        LinearLayoutManager layoutManager = this.layoutManager;
        switch (this.kind) {
            case 0: {
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                CompanyAdapter companyAdapter = (CompanyAdapter) adapter;
                // The loading flag blocks repeated requests while a page is in flight; it is
                // cleared again by removeLoading.
                if (!companyAdapter.loading && lastVisibleItem == companyAdapter.getItemCount() - 1 && companyAdapter.loadMoreCallback != null) {
                    // The page is the row count divided by 15, rounded down, and the count is
                    // whatever getItemCount reports. For example, 30 rows give page 2, and 44 rows
                    // still give page 2.
                    int newPage = companyAdapter.getItemCount() / 15;
                    companyAdapter.loadMoreCallback.onLoadMore(newPage);
                    companyAdapter.loading = true;
                    return;
                }
                return;
            }
            default: {
                int lastVisibleItem3 = layoutManager.findLastVisibleItemPosition();
                JobAdapter jobAdapter = (JobAdapter) adapter;
                // Same test as the company case: not loading, last row visible, and a callback
                // present.
                if (!jobAdapter.loading && lastVisibleItem3 == jobAdapter.getItemCount() - 1 && jobAdapter.loadMoreCallback != null) {
                    int newPage3 = jobAdapter.getItemCount() / 15;
                    jobAdapter.loadMoreCallback.onLoadMore(newPage3);
                    jobAdapter.loading = true;
                    return;
                }
                return;
            }
        }
    }
}
