// Stand-in for the consent SDK's consent information (compile-only): lock its lock, formAvailable whether a form is available, store.preferences its stored values.
package consent;

import android.content.SharedPreferences;

public class ConsentInformationImpl {
    public final Object lock = new Object();
    public boolean formAvailable;
    public final Store store = new Store();

    public static class Store {
        public SharedPreferences preferences;
    }
}
