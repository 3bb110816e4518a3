// Stand-in for the measurement SDK's consent signal dispatcher: compile-only.
package measurement;

public class ConsentDispatcher extends MeasurementComponent {
    public boolean isReady() {
        return false;
    }

    public boolean isExpired() {
        return false;
    }
}
