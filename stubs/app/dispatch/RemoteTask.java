// Stand-in for Play services' remote call interface: compile-only.
package app.dispatch;

import client.ApiClient;

public interface RemoteTask {
    void writeTelemetry(ApiClient client, Object result);
}
