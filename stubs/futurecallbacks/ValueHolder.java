// Stand-in for Guava's MoreObjects value holder: compile-only, no job runs it.
package futurecallbacks;

public class ValueHolder {
    public ValueHolder next;
    public Object value;
}
