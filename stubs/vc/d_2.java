// Stand-in for the HTTP client library's Header: a name and a value.
package vc;

public class d_2 {
    public final String name;
    public final String value;

    public d_2(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String toString() {
        return name + ": " + value;
    }
}
