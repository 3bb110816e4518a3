/*
 * Turns each incoming Firebase message that carries a notification part into a system notification
 * that opens SplashActivity, and keeps refreshed messaging tokens in shared preferences. The
 * constructor reads the application singleton and the channel id once. onMessageReceived then logs
 * an analytics event, builds a one-shot PendingIntent, registers the channel and posts the
 * notification. onNewToken only stores the token and shares no state with message handling.
 */
package com.library.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import common.AnalyticsParams;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.eltera.findjobs.MyApplication;
import com.eltera.findjobs.R;
import com.eltera.findjobs.SplashActivity;
import com.onesignal.notifications.internal.display.impl.NotificationChannels;

public class MyFirebaseMessagingServices extends FirebaseMessagingService {
    public final String logTag;
    public final String notificationChannelId;
    public final MyApplication app;
    public FirebaseAnalytics analytics;

    /**
     * Resolves the channel id from the application's resources once, so every message from this
     * service instance posts to the same channel.
     */
    public MyFirebaseMessagingServices() {
        logTag = "MyFirebaseMessagingServices";
        app = MyApplication.getInstance();
        notificationChannelId = app.getResources().getString(R.string.default_notification_channel_id);
    }

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        analytics = FirebaseAnalytics.getInstance( this );
        Log.e(logTag, "Notification Received FCM");
        // A data-only message has no notification part, and nothing to show.
        if (remoteMessage.getNotification() == null) {
            return;
        }
        // A missing title falls back to the app name, but the body is passed through as is and may
        // be null.
        String notificationTitle = remoteMessage.getNotification().title == null ? app.getResources().getString(R.string.app_name) : remoteMessage.getNotification().title;
        String notificationBody = remoteMessage.getNotification().body;

        Intent intent = new Intent(this, SplashActivity.class);
        Bundle bundle = AnalyticsParams.forItem("FIREBASE_NOTIFICATION_BUNDLE", "FB " +"OPEN PENDING INTENT");
        analytics.logEvent("fb_notification_screen_event", bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Request code 0 with FLAG_ONE_SHOT means the intent can fire only once, and
        // FLAG_IMMUTABLE keeps receivers from changing it.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Notification.Builder notificationBuilder = new Notification.Builder(this, notificationChannelId).
                setContentTitle(notificationTitle).
                setContentText(notificationBody).
                setSmallIcon(R.mipmap.ic_launcher).
                setAutoCancel(true).
                setContentIntent(pendingIntent);

        // The channel is created before notify because posting to a channel that does not exist
        // shows nothing on Android 8 and later; re-creating an existing id does not reset it.
        notificationManager.createNotificationChannel(NotificationChannels.defaultChannel(notificationChannelId));
        // Every message uses the fixed id 1, so a new message replaces the notification still on
        // screen.
        notificationManager.notify(1, notificationBuilder.build());

    }


    @Override
    public final void onNewToken(String s) {
        String token = s;
        Log.d(logTag, "Refreshed token: " + s);
        // Written with apply(), which saves asynchronously, under the key isFCMToken in a private
        // preferences file.
        getSharedPreferences("com.eltera.findjobs_EsattoApp", MODE_PRIVATE).edit().putString("isFCMToken", token).apply();
    }

}
