// Stand-in for the Play services client's remote call interface: compile-only.
package api;

import client.ApiClient;

public interface RemoteCall {
    void accept(ApiClient apiClient, Object result);
}
