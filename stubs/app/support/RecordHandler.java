// Stand-in for the measurement SDK's network record handler: compile-only.
package app.support;

import java.util.Map;

public interface RecordHandler {
    void logRecord(String source, int code, Throwable error, byte[] payload, Map extras);
}
