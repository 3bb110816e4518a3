// Stand-in for a dependency-injection value source: compile-only.
package core;

public interface ValueSource {
    Object get();
}
