// Stand-in for Firebase common's library version extractor: compile-only.
package app.platform;

public interface VersionExtractor {
}
