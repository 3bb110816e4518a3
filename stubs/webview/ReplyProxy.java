// Stand-in for AndroidX WebKit's JavaScript reply proxy: compile-only, no job runs it.
package webview;

public class ReplyProxy {
}
