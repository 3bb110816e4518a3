// Stand-in for a library-internal entry reader: compile-only.
package reading;

public interface EntryReader {
    int getCount(Object entry);

    boolean isEnabled(Object entry);
}
