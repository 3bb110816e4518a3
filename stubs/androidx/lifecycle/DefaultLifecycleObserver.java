// Stand-in for lifecycle-common-java8's DefaultLifecycleObserver (not served): a LifecycleEventObserver whose events reach no-arg callbacks.
package androidx.lifecycle;

public interface DefaultLifecycleObserver extends LifecycleEventObserver {

    void onStart();

    void onStop();

    void onResume();

    void onPause();

    void onDestroy();

    @Override
    default void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Unlike the library's version, these callbacks take no owner, have no defaults, and
        // ON_CREATE reaches no onCreate.
        switch (event) {
            case ON_START:
                onStart();
                break;
            case ON_RESUME:
                onResume();
                break;
            case ON_PAUSE:
                onPause();
                break;
            case ON_STOP:
                onStop();
                break;
            case ON_DESTROY:
                onDestroy();
                break;
            default:
                break;
        }
    }
}
