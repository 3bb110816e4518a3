// Stand-in for OneSignal's INotificationServiceExtension: the push service's hook for each received notification.
package db;

public interface l_2 {
    void onNotificationReceived(k_2 event);
}
