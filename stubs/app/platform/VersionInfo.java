// Stand-in for Firebase common's library version: compile-only.
package app.platform;

public class VersionInfo {
    public VersionInfo(String name, String version) {
    }
}
