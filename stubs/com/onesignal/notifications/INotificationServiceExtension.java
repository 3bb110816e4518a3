// Stand-in for OneSignal's INotificationServiceExtension: the push service's hook for each received notification.
package com.onesignal.notifications;

public interface INotificationServiceExtension {
    void onNotificationReceived(INotificationReceivedEvent event);
}
