// Stand-in for the HTTP client library's Header: a name and a value.
package cz.msebera.android.httpclient;

/**
 * A class with fields here; in the library, Header is an interface.
 */
public class Header {
    public final String name;
    public final String value;

    public Header(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String toString() {
        return name + ": " + value;
    }
}
