// Stand-in for the measurement SDK's consent status: compile-only, no job runs it.
package measurement;

public enum ConsentStatus {
    UNINITIALIZED
}
