// Stand-in for the ad SDK's ad signals: source.getSignals(context) gives the signal string; appendSignals(uri, signals)
// appends it to an ad URL.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.net.Uri;

public class AdSignals {
    /** Source of the signal string. */
    public interface Source {
        String getSignals(Context context);
    }

    public final Source source;

    public AdSignals(Source source) {
        this.source = source;
    }

    public static Uri appendSignals(Uri uri, String signals) throws AdDataException {
        if (signals == null) {
            throw new AdDataException("No ad signals");
        }
        return uri.buildUpon().appendQueryParameter("ms", signals).build();
    }
}
