// Stand-in for the measurement SDK's consent types: compile-only, no job runs it. Created by lib-delegate for EventAdapter.
package app.support;

public enum ConsentType {
    AD_STORAGE,
    ANALYTICS_STORAGE,
    AD_USER_DATA
}
