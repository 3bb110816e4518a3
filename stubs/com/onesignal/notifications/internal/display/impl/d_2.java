// Stand-in for OneSignal's notification channel helpers: y(id) and C(name) make a channel (the one string is both id and name).
package com.onesignal.notifications.internal.display.impl;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public class d_2 {
    public static NotificationChannel y(String channelId) {
        return new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static NotificationChannel C(String channelName) {
        return new NotificationChannel(channelName, channelName, NotificationManager.IMPORTANCE_HIGH);
    }
}
