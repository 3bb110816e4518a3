// Stand-in for the Play services internal API client interface: compile-only, no job runs it.
package client;

public interface ApiClient {
}
