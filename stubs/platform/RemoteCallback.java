// Stand-in for a listenable remote call result: compile-only.
package platform;

import java.util.concurrent.Executor;

public interface RemoteCallback {
    void addListener(Runnable listener, Executor executor);
}
