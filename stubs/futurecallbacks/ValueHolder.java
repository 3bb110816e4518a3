// Stand-in for Guava's MoreObjects value holder: compile-only.
package futurecallbacks;

public class ValueHolder {
    public ValueHolder next;
    public Object value;
}
