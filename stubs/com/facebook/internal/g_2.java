// Stand-in for the Facebook SDK's dialog fragment (shrunk name): compile-only, no job runs it.
package com.facebook.internal;

import androidx.fragment.app.r_2;

public class g_2 extends r_2 {
    public static int E0;
}
