// Stand-in for a dependency-injection value source: compile-only, no job runs it.
package core;

public interface ValueSource {
    Object get();
}
