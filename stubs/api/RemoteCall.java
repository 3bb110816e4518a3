// Stand-in for the Play services client's remote call interface: compile-only, no job runs it.
package api;

import client.ApiClient;

public interface RemoteCall {
    void accept(ApiClient apiClient, Object result);
}
