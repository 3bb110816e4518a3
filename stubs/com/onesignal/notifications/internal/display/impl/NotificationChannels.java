// Stand-in for OneSignal's notification channel helpers: defaultChannel(id) and highImportanceChannel(name) make a channel (the one string is both id and name).
package com.onesignal.notifications.internal.display.impl;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public class NotificationChannels {
    public static NotificationChannel defaultChannel(String channelId) {
        return new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static NotificationChannel highImportanceChannel(String channelName) {
        return new NotificationChannel(channelName, channelName, NotificationManager.IMPORTANCE_HIGH);
    }
}
