// Stand-in for a library-internal content info holder (shrunk name, pre-API-25 path): compile-only, no job runs it.
package com.facebook;

import android.content.ClipDescription;
import android.net.Uri;

public class a0_2 {
    public a0_2(Uri contentUri, ClipDescription description, Uri linkUri) {
    }
}
