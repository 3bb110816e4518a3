// Stand-in for the measurement SDK's service connection: compile-only, no job runs it.
package measurement;

public class ServiceConnection {
    public ServiceDispatcher dispatcher;
}
