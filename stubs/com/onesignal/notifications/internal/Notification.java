// Stand-in for OneSignal's notification: title, body, big picture URL (as a run or test hands them in) and its extender.
package com.onesignal.notifications.internal;

import androidx.core.app.NotificationCompat;

public class Notification {
    public final String title;
    public final String body;
    public final String bigPicture;
    public NotificationCompat.Extender extender;

    public Notification(String title, String body, String bigPicture) {
        this.title = title;
        this.body = body;
        this.bigPicture = bigPicture;
    }

    public void setExtender(NotificationCompat.Extender extender) {
        this.extender = extender;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getBigPicture() {
        return bigPicture;
    }
}
