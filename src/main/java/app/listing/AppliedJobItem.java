package app.listing;

/**
 * A row of an AppliedJobAdapter being deleted: the adapter and the row's position in it.
 */
public final class AppliedJobItem {
    public final AppliedJobAdapter adapter;
    /**
     * The position when the delete was confirmed; rows removed meanwhile make it point elsewhere.
     */
    public final int entry;

    public AppliedJobItem(AppliedJobAdapter adapter, int entry) {
        this.adapter = adapter;
        this.entry = entry;
    }
}
