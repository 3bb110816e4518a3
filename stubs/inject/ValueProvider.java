// Stand-in for a dependency-injection value provider: compile-only, no job runs it.
package inject;

public interface ValueProvider {
    Object get();
}
