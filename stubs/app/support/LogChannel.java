// Stand-in for the measurement SDK's log level channel: compile-only.
package app.support;

public class LogChannel {
    public void log(String message) {
    }

    public void log(Object arg, String message) {
    }

    public void log(Object arg1, Object arg2, String message) {
    }

    public void log(String message, Object arg1, Object arg2, Object arg3) {
    }
}
