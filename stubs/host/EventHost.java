// Stand-in for the measurement SDK's event host: compile-only.
package host;

public interface EventHost {
}
