// Stand-in for the analytics connector implementation (compile-only): a(origin, name, params) logs an event.
package x6;

import android.os.Bundle;

public class b_2 implements a_2 {
    public void a(String origin, String name, Bundle params) {
    }
}
