// Stand-in for the ad SDK's query info callback: compile-only.
package app.platform;

public abstract class QueryInfoCallback {
}
