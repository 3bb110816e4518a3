// Stand-in for Play services' sign-in client builder: compile-only, no job runs it.
package v4;

public class ClientBuilder {
}
