// Stand-in for the Facebook SDK's dialog fragment: compile-only.
package com.facebook.internal;

import androidx.fragment.app.DialogFragment;

public class FacebookDialogFragment extends DialogFragment {
    public static int E0;
}
