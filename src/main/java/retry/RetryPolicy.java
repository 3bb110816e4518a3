package retry;

/**
 * How often an HttpRequest is sent again when the server could not be reached, and how many
 * milliseconds it waits before each new try.
 */
public final class RetryPolicy {
    /**
     * Plain holder; no range is checked, so any values are kept as given.
     */
    public final int maxRetries;
    public final int backoffMs;

    public RetryPolicy(int maxRetries, int backoffMs) {
        this.maxRetries = maxRetries;
        this.backoffMs = backoffMs;
    }
}
