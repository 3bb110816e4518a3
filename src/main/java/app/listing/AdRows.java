package app.listing;

import common.AppConstants;

/**
 * Rows of the job and company lists: while native ads are "1", rows 5, 10, 15 and so on are ad rows
 * set between the items, so every item keeps a row of its own.
 */
final class AdRows {

    private AdRows() {
    }

    private static boolean enabled() {
        return AppConstants.nativeAdsEnabled.equals("1");
    }

    /** Whether the row at position is an ad row. */
    static boolean isAd(int position) {
        return position % 5 == 0 && position != 0 && enabled();
    }

    /** Index in the items of the item shown at a row that is not an ad row. */
    static int item(int position) {
        // Example: row 6 shows item 6 − 1 = 5, and row 11 shows item 11 − 2 = 9.
        return enabled() ? position - position / 5 : position;
    }

    /** Row of the item at index. */
    static int row(int index) {
        return enabled() && index > 0 ? index + (index - 1) / 4 : index;
    }

    /** Rows for that many items: an ad row stands only where an item follows it. */
    static int count(int items) {
        // Example: 5 items need 5 + 3/4 = 5 rows, with no ad after the last item. 6 items need 6 +
        // 4/4 = 7 rows.
        return enabled() && items > 1 ? items + (items - 2) / 4 : items;
    }
}
