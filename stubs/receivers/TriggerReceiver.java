// Stand-in for the measurement SDK's trigger broadcast receiver: compile-only.
package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import measurement.AnalyticsRuntime;

public class TriggerReceiver extends BroadcastReceiver {
    public TriggerReceiver(AnalyticsRuntime runtime, int kind, int flags) {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
