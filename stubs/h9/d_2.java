// Stand-in for the async HTTP client: a its client settings, b its request context, d the executor running its requests,
// e whether URLs are re-encoded before sending, f its log.
package h9;

import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class d_2 {
    public static final Logger f = new Logger();
    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    public final od.h_2 a = new od.h_2();
    public final xd.j_2 b = new xd.j_2();
    public final ExecutorService d = POOL;
    public boolean e = true;

    /** The client's log: a(priority, tag, message, error). */
    public static class Logger {
        public void a(int priority, String tag, String message, Throwable error) {
            Log.println(priority, tag, message + "\n" + Log.getStackTraceString(error));
        }
    }
}
