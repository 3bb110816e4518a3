// Stand-in for the HTTP client library's client settings: connect and read timeouts in ms.
package cz.msebera.android.httpclient.impl.client;

public class DefaultHttpClient {
    public int connectTimeout = 10000;
    public int readTimeout = 10000;
}
