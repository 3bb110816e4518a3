// Stand-in for Firebase common's library version extractors: compile-only, no job runs it.
package extract;

public class VersionExtractors {
    public int kind;
}
