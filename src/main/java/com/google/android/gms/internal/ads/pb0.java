package com.google.android.gms.internal.ads;

import android.os.Bundle;

/**
 * Builds the parameters of an analytics event: the item id and the readable item name.
 */
public final class pb0 {

    private pb0() {
    }

    public static Bundle m(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString("item_id", key);
        bundle.putString("item_name", value);
        return bundle;
    }
}
