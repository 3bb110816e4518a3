// Stand-in for the measurement SDK's cache listener: compile-only.
package app.events;

public class CacheListener {
    public final SessionController controller;

    public CacheListener(SessionController controller) {
        this.controller = controller;
    }
}
