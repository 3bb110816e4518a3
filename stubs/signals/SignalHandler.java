// Stand-in for the ad SDK's internal signal handler: compile-only, no job runs it.
package signals;

public interface SignalHandler {
    boolean launchAsync(String value);
}
