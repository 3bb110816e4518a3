// Stand-in for the ad SDK's ad signals: b.e(context) gives the signal string; d(uri, signals) appends it to an ad URL.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.net.Uri;

public class eb_2 {
    /** Source of the signal string. */
    public interface Source {
        String e(Context context);
    }

    public final Source b;

    public eb_2(Source source) {
        this.b = source;
    }

    public static Uri d(Uri uri, String signals) throws fb_2 {
        if (signals == null) {
            throw new fb_2("No ad signals");
        }
        return uri.buildUpon().appendQueryParameter("ms", signals).build();
    }
}
