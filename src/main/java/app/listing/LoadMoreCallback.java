package app.listing;

/**
 * Receiver for next-page requests from a list.
 */
public interface LoadMoreCallback {

    /**
     * Called when the user scrolls to the end of the list and the 'Load more' action is triggered.
     * @param  page Provide next page to be loaded
     */
    void onLoadMore(int page);
}
