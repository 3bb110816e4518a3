// Stand-in for Firebase common's library version: compile-only, no job runs it. Created by lib-delegate for PlatformInfoProvider.
package app.platform;

public class VersionInfo {
    public VersionInfo(String name, String version) {
    }
}
