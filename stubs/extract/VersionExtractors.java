// Stand-in for Firebase common's library version extractors: compile-only.
package extract;

public class VersionExtractors {
    public int kind;
}
