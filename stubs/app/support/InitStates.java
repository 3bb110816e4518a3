// Stand-in for the consent SDK's state codes (compile-only): one character to its InitState.
package app.support;

public final class InitStates {
    private InitStates() {
    }

    public static InitState fromChar(char c) {
        switch (c) {
            case '1':
                return InitState.GRANTED;
            case '0':
                return InitState.DENIED;
            default:
                return InitState.UNINITIALIZED;
        }
    }
}
