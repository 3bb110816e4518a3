// Stand-in for the shrunk name of AndroidX's DialogFragment (l() gives the host activity): compile-only, no job runs it.
package androidx.fragment.app;

import android.app.Activity;

public class r_2 extends DialogFragment {
    public Activity l() {
        return getActivity();
    }
}
