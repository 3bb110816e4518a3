// Stand-in for a library-internal value holder: compile-only, no job runs it.
package provision;

public class Holder {
    public Object value;
}
