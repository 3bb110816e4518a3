// Stand-in for Guava's MoreObjects.ToStringHelper: compile-only.
package text;

import futurecallbacks.ValueHolder;

public class ToStringBuilder {
    public final String className;
    public ValueHolder tail = new ValueHolder();

    public ToStringBuilder(String className, int flags) {
        this.className = className;
    }
}
