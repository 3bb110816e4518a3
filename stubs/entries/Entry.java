// Stand-in for a library-internal entry: compile-only, no job runs it.
package entries;

public class Entry {
    public int count;
    public boolean enabled;
}
