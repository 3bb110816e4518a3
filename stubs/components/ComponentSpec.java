// Stand-in for Firebase components' component description: compile-only, no job runs it.
package components;

public class ComponentSpec {
    public InstanceFactory factory;
}
