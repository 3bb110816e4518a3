// Stand-in for the Play services internal API client interface: compile-only.
package client;

public interface ApiClient {
}
