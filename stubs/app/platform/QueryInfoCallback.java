// Stand-in for the ad SDK's query info callback: compile-only, no job runs it. Created by lib-delegate for MultiTypeDelegate.
package app.platform;

public abstract class QueryInfoCallback {
}
