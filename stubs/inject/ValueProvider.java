// Stand-in for a dependency-injection value provider: compile-only.
package inject;

public interface ValueProvider {
    Object get();
}
