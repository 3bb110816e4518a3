// Stand-in for a library-internal source wrapper: compile-only, no job runs it.
package provision;

public class SourceWrapper {
    public SourceWrapper(Source source) {
    }
}
