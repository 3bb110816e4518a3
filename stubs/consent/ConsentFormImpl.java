// Stand-in for the consent SDK's consent form (compile-only): the fields its show path reads.
package consent;

import android.app.Application;
import android.app.Dialog;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public class ConsentFormImpl {
    public Application application;
    public final ActivityHolder activityHolder = new ActivityHolder();
    public Dialog dialog;
    public ConsentFormView formView;
    public final AtomicBoolean showCalled = new AtomicBoolean();
    public final AtomicReference dismissedListener = new AtomicReference();
    public final AtomicReference lifecycleCallbacks = new AtomicReference();
    public boolean loadingPrivacyOptions;
}
