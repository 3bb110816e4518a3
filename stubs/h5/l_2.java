// Stand-in for the consent SDK's form view (compile-only): u its callbacks, t its handler, a(event, data) sends an event.
package h5;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class l_2 extends View {
    public android.support.v4.media.b_2 u;
    public final Handler t = new Handler(Looper.getMainLooper());

    public l_2(Context context) {
        super(context);
    }

    public void a(String event, String data) {
    }
}
