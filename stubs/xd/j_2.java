// Stand-in for the HTTP client library's request context: attributes shared by the client's requests.
package xd;

import java.util.HashMap;

public class j_2 {
    public final HashMap<String, Object> attributes = new HashMap<>();
}
