// Stand-in for the measurement SDK's logger: compile-only.
package measurement;

public class Logger {
    public LogChannel error;
    public LogChannel warning;
    public LogChannel notice;
    public LogChannel info;
    public LogChannel debug;
    public LogChannel verbose;
}
