// Stand-in for OneSignal's INotificationReceivedEvent.
package com.onesignal.notifications;

public interface INotificationReceivedEvent {
    Object getNotification();
}
