// Stand-in for the measurement SDK's feature flag: compile-only, no job runs it.
package measurement;

public class Flag {
}
