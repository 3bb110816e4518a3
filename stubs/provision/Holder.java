// Stand-in for a library-internal value holder: compile-only.
package provision;

public class Holder {
    public Object value;
}
