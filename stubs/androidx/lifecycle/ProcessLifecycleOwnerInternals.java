// Stand-in for ProcessLifecycleOwner's internals (started count, stop sent, registry, activityResumed()): compile-only.
package androidx.lifecycle;

public class ProcessLifecycleOwnerInternals {
    public int startedCounter;
    public boolean stopSent;
    public LifecycleRegistry registry;

    /**
     * Throws, unlike ProcessLifecycleOwner's, which counts the resume.
     */
    public void activityResumed() {
        throw new UnsupportedOperationException();
    }
}
