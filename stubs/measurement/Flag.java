// Stand-in for the measurement SDK's feature flag: compile-only.
package measurement;

public class Flag {
}
