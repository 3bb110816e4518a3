// Stand-in for Play services' app set id client: compile-only.
package appset;

import android.content.Context;
import android.content.SharedPreferences;

public class AppSetIdClient {
    public Context context;

    public static void updateLastUsedTime(Context context) throws AppSetIdException {
    }

    public static SharedPreferences getPreferences(Context context) {
        return null;
    }
}
