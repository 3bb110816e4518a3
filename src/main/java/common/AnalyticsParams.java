package common;

import android.os.Bundle;

/**
 * Builds the parameters of an analytics event: the item id and the readable item name.
 */
public final class AnalyticsParams {

    private AnalyticsParams() {
    }

    /**
     * Either value may be null; the Bundle stores it under its key as given.
     */
    public static Bundle forItem(String itemId, String itemName) {
        Bundle bundle = new Bundle();
        bundle.putString("item_id", itemId);
        bundle.putString("item_name", itemName);
        return bundle;
    }
}
