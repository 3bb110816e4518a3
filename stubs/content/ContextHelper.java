// Stand-in for AndroidX ContextCompat's lock: compile-only.
package content;

public final class ContextHelper {
    public static final Object LOCK = new Object();
}
