// Stand-in for the push SDK's NotificationCompat.Extender; kind 16 (the app's notification override) leaves the builder as built.
package push;

import androidx.core.app.NotificationCompat;

public class NotificationExtender implements NotificationCompat.Extender {
    public final int kind;
    public final Object target;

    public NotificationExtender(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public NotificationCompat.Builder extend(NotificationCompat.Builder builder) {
        return builder;
    }
}
