// Stand-in for the async HTTP client's GET request: its URL and (headergroup.headers) its headers.
package cz.msebera.android.httpclient.client.methods;

import java.util.ArrayList;

public class HttpGet {
    public final String url;
    public final HeaderGroup headergroup = new HeaderGroup();

    public HttpGet(String url) {
        this.url = url;
    }

    /** The request's headers (Header). */
    public static class HeaderGroup {
        public final ArrayList headers = new ArrayList();
    }
}
