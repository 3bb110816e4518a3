// Stand-in for the measurement SDK's consent status: compile-only.
package measurement;

public enum ConsentStatus {
    UNINITIALIZED
}
