// Stand-in for the HTTP client library's client settings: connect and read timeouts in ms.
package od;

public class h_2 {
    public int connectTimeout = 10000;
    public int readTimeout = 10000;
}
