// Stand-in for the measurement SDK's event logger interface: compile-only, no job runs it. Created by lib-delegate for EventAdapter.
package app.support;

import android.os.Bundle;

public interface EventLogger {
    void logEvent(String origin, String name, Bundle bundle);
}
