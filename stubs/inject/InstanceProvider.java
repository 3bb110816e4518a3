// Stand-in for a dependency-injection instance provider: compile-only, no job runs it.
package inject;

public interface InstanceProvider {
    Object get();
}
