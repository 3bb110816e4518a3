// Stand-in for the measurement SDK's config source: compile-only.
package measurement;

public class ConfigSource {
}
