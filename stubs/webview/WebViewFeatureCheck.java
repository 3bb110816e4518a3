// Stand-in for AndroidX WebKit's internal feature check: compile-only.
package webview;

public class WebViewFeatureCheck {
    public static WebViewFeatureCheck messagePayload;

    /**
     * Always false here; AndroidX asks the installed WebView provider.
     */
    public boolean isSupported() {
        return false;
    }
}
