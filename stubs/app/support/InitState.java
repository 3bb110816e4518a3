// Stand-in for the consent SDK's initialisation states (compile-only).
package app.support;

public enum InitState {
    UNINITIALIZED, GRANTED, DENIED
}
