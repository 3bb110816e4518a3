// Stand-in for the measurement SDK's event host: compile-only, no job runs it.
package host;

public interface EventHost {
}
