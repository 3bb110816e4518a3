// Stand-in for the Play services internal base client: compile-only.
package client;

public class BaseClient implements ApiClient {
    public Object getService() {
        return null;
    }
}
