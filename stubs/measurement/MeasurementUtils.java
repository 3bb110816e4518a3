// Stand-in for the measurement SDK's utils: compile-only.
package measurement;

import android.content.Context;

import com.google.android.gms.internal.measurement.u0_2;

public class MeasurementUtils extends MeasurementComponent {
    public void initializeUtils() {
    }

    public boolean isDebugApp(String packageName, String debugApp) {
        return false;
    }

    public boolean supportsTriggers() {
        return false;
    }

    public boolean hasPermission(String permission) {
        return false;
    }

    public void sendLong(u0_2 receiver, long value) {
    }

    public static boolean isReceiverEnabled(Context context) {
        return false;
    }

    public static boolean isServiceEnabled(Context context) {
        return false;
    }

    public static boolean appIdsChanged(String gmpAppId, String storedGmpAppId, String admobAppId, String storedAdmobAppId) {
        return false;
    }
}
