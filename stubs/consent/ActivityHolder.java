// Stand-in for the consent SDK's activity holder (compile-only): activity is the activity showing the form.
package consent;

import android.app.Activity;

public class ActivityHolder {
    public Activity activity;
}
