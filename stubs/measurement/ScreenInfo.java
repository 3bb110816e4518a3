// Stand-in for the measurement SDK's screen info: compile-only.
package measurement;

public class ScreenInfo {
    public long id;
    public String name;
    public String className;
}
