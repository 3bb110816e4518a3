// Stand-in for the consent SDK's consent form (compile-only): the fields its show path reads.
package h5;

import android.app.Application;
import android.app.Dialog;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public class h_2 {
    public Application a;
    public final o_2 b = new o_2();
    public Dialog f;
    public l_2 g;
    public final AtomicBoolean h = new AtomicBoolean();
    public final AtomicReference j = new AtomicReference();
    public final AtomicReference k = new AtomicReference();
    public boolean l;
}
