// Stand-in for the measurement SDK's string preference: compile-only.
package measurement;

public class StringPreference {
    public String get() {
        return null;
    }

    public void set(String value) {
    }
}
