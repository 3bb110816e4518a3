// Stand-in for the measurement SDK's content-provider config loader: compile-only.
package com.google.android.gms.internal.measurement;

import android.content.ContentResolver;
import android.net.Uri;

public class n4_2 {
    public static String[] B;
    public ContentResolver t;
    public Uri u;
}
