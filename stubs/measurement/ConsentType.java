// Stand-in for the measurement SDK's consent types: compile-only, no job runs it.
package measurement;

public enum ConsentType {
    AD_STORAGE,
    ANALYTICS_STORAGE,
    AD_USER_DATA
}
