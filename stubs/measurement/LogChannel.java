// Stand-in for the measurement SDK's log level channel: compile-only.
package measurement;

public class LogChannel {
    public void log(String message) {
    }

    public void logWithArg(Object arg, String message) {
    }

    public void logWithArgs(Object arg1, Object arg2, String message) {
    }
}
