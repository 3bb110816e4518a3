// Stand-in for the ad SDK's internal signal handler: compile-only.
package signals;

public interface SignalHandler {
    boolean launchAsync(String value);
}
