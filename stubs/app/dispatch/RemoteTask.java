// Stand-in for Play services' remote call interface: compile-only, no job runs it. Created by lib-delegate for EventAdapter.
package app.dispatch;

import client.ApiClient;

public interface RemoteTask {
    void writeTelemetry(ApiClient client, Object result);
}
