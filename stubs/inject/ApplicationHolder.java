// Stand-in for a dependency-injection holder of the Application: compile-only.
package inject;

import android.app.Application;

public class ApplicationHolder {
    public ApplicationHolder(Application application) {
    }
}
