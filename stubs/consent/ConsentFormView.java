// Stand-in for the consent SDK's form view (compile-only): callbacks its callbacks, handler its handler, sendEvent(event, data) sends an event.
package consent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class ConsentFormView extends View {
    public ConsentFormCallbacks callbacks;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public ConsentFormView(Context context) {
        super(context);
    }

    public void sendEvent(String event, String data) {
    }
}
