// Stand-in for the measurement SDK's event source: compile-only.
package sources;

import app.events.CacheListener;

public interface EventSource {
    void addListener(CacheListener listener);
}
