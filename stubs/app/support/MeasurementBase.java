// Stand-in for the measurement SDK's base component (compile-only): its logger, marked once used.
package app.support;

public class MeasurementBase {
    public MeasurementLogger logger = new MeasurementLogger();

    public static void markLogged(MeasurementLogger logger) {
        if (logger == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
