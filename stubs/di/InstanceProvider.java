// Stand-in for a dependency-injection instance provider: compile-only, no job runs it.
package di;

public interface InstanceProvider {
    Object get();
}
