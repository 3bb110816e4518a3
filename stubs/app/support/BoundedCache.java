// Stand-in for the measurement SDK's bounded cache: compile-only.
package app.support;

public class BoundedCache implements caching.Cache {
    public final int maxSize;

    public BoundedCache(int maxSize) {
        this.maxSize = maxSize;
    }
}
