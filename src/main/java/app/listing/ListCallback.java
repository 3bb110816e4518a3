package app.listing;

import com.eltera.findjobs.SearchActivity;

/**
 * Next-page requests of a list; kind 18 is the search results, which load the page while rows
 * remain on the server.
 */
public final class ListCallback implements LoadMoreCallback {
    public final int kind;
    public final Object target;

    public ListCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onLoadMore(int page) {
        // The cast ignores kind, and the page argument is unused; the next page comes from
        // currentPage.
        SearchActivity activity = (SearchActivity) target;
        // The page after the last one loaded, while the server holds more rows than are listed;
        // an empty list is waiting for its first page.
        int rows = activity.adapter.items.size();
        if (rows != 0 && rows < activity.totalRecords) {
            activity.loadPage(activity.currentPage + 1);
        }
    }
}
