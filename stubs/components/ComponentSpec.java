// Stand-in for Firebase components' component description: compile-only.
package components;

public class ComponentSpec {
    public InstanceFactory factory;
}
