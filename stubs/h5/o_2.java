// Stand-in for the consent SDK's activity holder (compile-only): a is the activity showing the form.
package h5;

import android.app.Activity;

public class o_2 {
    public Activity a;
}
