// Stand-in for OneSignal's notification received event: a run or test builds one around a notification.
package com.onesignal.notifications.internal;

import com.onesignal.notifications.INotificationReceivedEvent;

public class NotificationReceivedEvent implements INotificationReceivedEvent {
    public final Notification notification;

    public NotificationReceivedEvent(Notification notification) {
        this.notification = notification;
    }

    @Override
    public Object getNotification() {
        return notification;
    }
}
