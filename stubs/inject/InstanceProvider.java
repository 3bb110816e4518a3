// Stand-in for a dependency-injection instance provider: compile-only.
package inject;

public interface InstanceProvider {
    Object get();
}
