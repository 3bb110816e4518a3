// Stand-in for Play services' sign-in client builder: compile-only.
package v4;

public class ClientBuilder {
}
