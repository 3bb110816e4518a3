// Stand-in for Firebase components' component factory: compile-only, no job runs it.
package components;

import androidx.appcompat.widget.e4_2;

public interface InstanceFactory {
    Object create(e4_2 container);
}
