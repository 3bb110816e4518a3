// Stand-in for the HTTP client library's request context: attributes shared by the client's requests.
package cz.msebera.android.httpclient.protocol;

import java.util.HashMap;

public class HttpContext {
    public final HashMap<String, Object> attributes = new HashMap<>();
}
