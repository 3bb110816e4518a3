// Stand-in for AndroidX ContextCompat.Api26Impl: compile-only.
package compat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

public final class Api26Impl {
    /**
     * Registers nothing and always returns null, while AndroidX hands every argument to
     * Context.registerReceiver.
     */
    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, String permission, Handler scheduler, int flags) {
        return null;
    }
}
