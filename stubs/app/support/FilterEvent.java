// Stand-in for the measurement SDK's audience filter event: compile-only.
package app.support;

public class FilterEvent {
    public Boolean seen;
    public Boolean value;
    public Long timestamp;
    public Long listTimestamp;

    public int id() {
        return 0;
    }

    public boolean resetHistory() {
        return false;
    }

    public boolean clearOnEvent() {
        return false;
    }
}
