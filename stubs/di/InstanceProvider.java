// Stand-in for a dependency-injection instance provider: compile-only.
package di;

public interface InstanceProvider {
    Object get();
}
