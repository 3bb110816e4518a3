// Stand-in for the push SDK's folded NotificationCompat.Extender; kind 16 (the app's notification override) leaves the builder as built.
package a7;

import androidx.core.app.NotificationCompat;

public class a_2 implements NotificationCompat.Extender {
    public final int kind;
    public final Object target;

    public a_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public NotificationCompat.Builder extend(NotificationCompat.Builder builder) {
        return builder;
    }
}
