// Stand-in for the async HTTP client's GET request: its URL and (t.t) its headers.
package h9;

import java.util.ArrayList;

public class g_2 {
    public final String url;
    public final HeaderGroup t = new HeaderGroup();

    public g_2(String url) {
        this.url = url;
    }

    /** The request's headers (vc.d_2). */
    public static class HeaderGroup {
        public final ArrayList t = new ArrayList();
    }
}
