// Stand-in for a dependency-injection instance factory: compile-only.
package provision;

public interface InstanceFactory {
    Object create();
}
