// Stand-in for a URL scheme registry (compile-only).
package cz.msebera.android.httpclient.conn.scheme;

public class SchemeRegistry {
}
