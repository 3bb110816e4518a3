// Stand-in for Firebase common's library version extractor: compile-only, no job runs it. Created by lib-delegate for PlatformInfoProvider.
package app.platform;

public interface VersionExtractor {
}
