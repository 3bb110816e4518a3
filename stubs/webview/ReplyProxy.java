// Stand-in for AndroidX WebKit's JavaScript reply proxy: compile-only.
package webview;

public class ReplyProxy {
}
