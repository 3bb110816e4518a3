// Stand-in for OneSignal's INotificationReceivedEvent.
package db;

public interface k_2 {
    Object getNotification();
}
