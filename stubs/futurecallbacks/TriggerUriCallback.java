// Stand-in for the measurement SDK's trigger URI future callback: compile-only.
package futurecallbacks;

public class TriggerUriCallback {
    public Object events;
    public Object trigger;

    public void onFailure(Throwable cause) {
    }
}
