// Stand-in for the Facebook SDK's dialog fragment (shrunk name): compile-only, no job runs it.
package com.facebook.internal;

import androidx.fragment.app.DialogFragment;

public class g_2 extends DialogFragment {
    public static int E0;
}
