// Stand-in for the measurement SDK's string preference: compile-only, no job runs it.
package measurement;

public class StringPreference {
    public String get() {
        return null;
    }

    public void set(String value) {
    }
}
