// Stand-in for AndroidX core's HandlerCompat API 28 helper.
package compat;

import android.os.Handler;
import android.os.Looper;

public final class HandlerFactory {
    public static Handler createAsync(Looper looper) {
        return Handler.createAsync(looper);
    }
}
