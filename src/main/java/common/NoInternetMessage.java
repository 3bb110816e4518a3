package common;

import android.text.Html;
import android.text.Spanned;

/**
 * The "no internet" message of the list screens, from its inline HTML.
 */
public final class NoInternetMessage {
    private NoInternetMessage() {
    }

    public static Spanned text() {
        // FROM_HTML_MODE_LEGACY exists from API 24 on; a new Spanned is built on each call.
        return Html.fromHtml("<b style='font-size: 19px; text-align: center;'>No Internet Connection!</b><br><p style='font-size:12px';text-align: center;>Please Check your connection and try again.</p>", Html.FROM_HTML_MODE_LEGACY);
    }
}
