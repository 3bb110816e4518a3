// Stand-in for the measurement SDK's event logger interface: compile-only.
package app.support;

import android.os.Bundle;

public interface EventLogger {
    void logEvent(String origin, String name, Bundle bundle);
}
