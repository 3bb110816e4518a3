// Stand-in for the measurement SDK's service connection: compile-only.
package measurement;

public class ServiceConnection {
    public ServiceDispatcher dispatcher;
}
