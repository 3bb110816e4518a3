// Stand-in for the async HTTP client's response handler: replies are delivered on the looper of the thread that made it
// (b = synchronous mode when that thread has none, c = deliver on the pool thread); c(body) on success, b(...) on failure.
package h9;

import android.os.Handler;
import android.os.Looper;

public abstract class f_2 {
    public boolean b;
    public boolean c;
    public final Handler handler;

    public f_2() {
        Looper looper = Looper.myLooper();
        this.b = looper == null;
        this.handler = looper == null ? null : new Handler(looper);
    }

    /** Failure: the status (0 when no reply), the reply's headers and body, and the error. */
    public abstract void b(int statusCode, vc.d_2[] headers, byte[] responseBody, Throwable error);

    /** Success: the reply's body. */
    public abstract void c(byte[] responseBody);

    final void deliver(Runnable runnable) {
        if (b || c || handler == null) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }
}
