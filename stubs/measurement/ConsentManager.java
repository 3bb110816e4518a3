// Stand-in for the measurement SDK's lifecycle consent manager: compile-only, no job runs it.
package measurement;

public class ConsentManager extends MeasurementComponent {
    public ActivityTracker activityTracker;

    public static class ActivityTracker {
        public void start() {
        }
    }
}
