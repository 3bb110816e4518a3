// Stand-in for a library-internal entry: compile-only.
package entries;

public class Entry {
    public int count;
    public boolean enabled;
}
