// Stand-in for the ads SDK's web view: compile-only.
package platform;

import android.content.Context;
import android.webkit.WebView;

public class AdWebView extends WebView {
    public AdWebView(Context context) {
        super(context);
    }
}
