// Stand-in for Firebase components' component factory: compile-only.
package components;

import com.google.firebase.components.ComponentContainer;

public interface InstanceFactory {
    Object create(ComponentContainer container);
}
