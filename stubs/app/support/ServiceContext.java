// Stand-in for the measurement SDK's service context: compile-only.
package app.support;

/**
 * Here logger() gives null, and every Logger channel starts null.
 */
public class ServiceContext {
    public Logger logger() {
        return null;
    }

    public static class Logger {
        public LogChannel error;
        public LogChannel warning;
        public LogChannel warningChinese;
        public LogChannel warningVersion;
        public LogChannel info;
        public LogChannel infoChinese;
        public LogChannel infoVersion;
        public LogChannel debug;
        public LogChannel verbose;
    }
}
