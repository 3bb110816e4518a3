// Stand-in for the measurement SDK's config source: compile-only, no job runs it.
package measurement;

public class ConfigSource {
}
