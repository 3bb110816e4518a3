// Stand-in for AndroidX ContextCompat's lock: compile-only, no job runs it.
package content;

public final class ContextHelper {
    public static final Object LOCK = new Object();
}
