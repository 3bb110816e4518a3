// Stand-in for a library-internal source wrapper: compile-only.
package provision;

public class SourceWrapper {
    public SourceWrapper(Source source) {
    }
}
