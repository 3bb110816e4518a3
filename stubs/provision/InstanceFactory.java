// Stand-in for a dependency-injection instance factory: compile-only, no job runs it.
package provision;

public interface InstanceFactory {
    Object create();
}
