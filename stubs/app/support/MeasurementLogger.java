// Stand-in for the measurement SDK's logger (compile-only): warnings.error(message, detail) logs a warning.
package app.support;

import android.util.Log;

public class MeasurementLogger {
    public final Channel warnings = new Channel();

    public static class Channel {
        public void error(Object detail, String message) {
            Log.w("Measurement", message + ": " + detail);
        }
    }
}
