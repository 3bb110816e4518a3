// Stand-in for the measurement SDK's lifecycle consent manager: compile-only.
package measurement;

public class ConsentManager extends MeasurementComponent {
    public ActivityTracker activityTracker;

    public static class ActivityTracker {
        public void start() {
        }
    }
}
