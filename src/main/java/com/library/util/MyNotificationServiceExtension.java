/*
 * Builds and posts a notification of its own for each message delivered through the OneSignal
 * notification service extension. Each call walks one path: it casts the event to the internal
 * types, attaches a NotificationExtender, and copies title, body and big-picture URL into fields.
 * It then logs an analytics event and builds a PendingIntent to SplashActivity. On Android 8 and
 * later it registers a channel. It assembles the NotificationCompat builder, downloads the big
 * picture if a URL is present, and posts only when POST_NOTIFICATIONS is granted. The public
 * fields are overwritten on every call and hold only the latest notification's values.
 */
package com.library.util;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.IconCompat;

import common.AnalyticsParams;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.eltera.findjobs.MyApplication;
import com.eltera.findjobs.R;
import com.eltera.findjobs.SplashActivity;
import com.onesignal.notifications.INotificationReceivedEvent;
import com.onesignal.notifications.INotificationServiceExtension;
import com.onesignal.notifications.internal.Notification;
import com.onesignal.notifications.internal.NotificationReceivedEvent;
import com.onesignal.notifications.internal.display.impl.NotificationChannels;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import push.NotificationExtender;

public class MyNotificationServiceExtension implements INotificationServiceExtension {
    public NotificationManager notificationManager;
    public NotificationManagerCompat notificationManagerCompat;
    public String title, body, bigPictureUrl;
    public FirebaseAnalytics analytics;
    public MyApplication app;

    @Override
    public void onNotificationReceived(INotificationReceivedEvent event) {
        app = MyApplication.getInstance();
        analytics = FirebaseAnalytics.getInstance( app );
        // Both casts throw ClassCastException unless the event and its notification are these
        // concrete internal classes.
        Notification notification = (Notification) ((NotificationReceivedEvent) event).getNotification();

        // The extender is attached before any field is read from the notification.
        NotificationExtender overrideSettings = new NotificationExtender(16, notification);
        notification.setExtender(overrideSettings);

        title = notification.getTitle();
        body = notification.getBody();
        bigPictureUrl = notification.getBigPicture();
        String TAG = null;
        Log.d(TAG, "Title:- " + title + ", Message:- " + body);

        Intent intent = new Intent(app, SplashActivity.class);
        Bundle bundle = AnalyticsParams.forItem("ONESIGNAL_NOTIFICATION_BUNDLE", "ONESIGNAL " +"OPEN PENDING INTENT");
        analytics.logEvent("os_notification_screen_event", bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Casting the millisecond clock to int keeps only its low 32 bits, so two calls a few
        // milliseconds apart get different request codes and do not share one PendingIntent.
        int id = (int) System.currentTimeMillis();
        // FLAG_IMMUTABLE exists only from API 23, so older devices get FLAG_ONE_SHOT alone.
        // FLAG_UPDATE_CURRENT makes a matching PendingIntent take the new intent's extras.
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_ONE_SHOT|PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_ONE_SHOT;
        PendingIntent pendingIntent = PendingIntent.getActivity(app, id, intent, flags);
        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        notificationManager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        // Notification channels exist only from API 26, so the channel is registered only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelName = app.getResources().getString(R.string.app_name);
            NotificationChannel channel = NotificationChannels.highImportanceChannel(channelName);

            notificationManager.createNotificationChannel(channel);
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(app, (String) null);
        Bitmap bitmap = BitmapFactory.decodeResource(app.getResources(), R.mipmap.ic_launcher);
        notificationBuilder.setLargeIcon(bitmap);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setSound(alarmSound);
        notificationBuilder.setPublicVersion(null);
        // Red light, 800 ms on and 800 ms off; on Android 8 and later the light comes from the
        // channel rather than from this builder call.
        notificationBuilder.setLights(Color.RED, 800, 800);
        notificationBuilder.setColor(4149685);
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setTicker(body);

        // The image is fetched on the calling thread before anything is posted. Any IOException is
        // swallowed and leaves bmp null, and the notification still appears, without a picture.
        if (bigPictureUrl != null) {
            NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
            Bitmap bmp = null;
            try {
                URL url = new URL(bigPictureUrl);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.connect();
                // try-with-resources closes the stream, and the finally block disconnects even
                // when decoding throws.
                try (InputStream input = connection.getInputStream()) {
                    bmp = BitmapFactory.decodeStream(input);
                } finally {
                    connection.disconnect();
                }
            } catch (IOException ignored) {
            }

            IconCompat bigPicture = null;
            if (bmp != null) {
                bigPicture = IconCompat.createWithBitmap(bmp);
            }
            // Receives null when the download failed or decodeStream could not decode the bytes.
            bigPictureStyle.bigPicture(bigPicture == null ? null : bigPicture.getBitmap());
            // The body is parsed as HTML for both the summary and the content text, so its markup
            // renders and entities are decoded.
            bigPictureStyle.setSummaryText(Html.fromHtml(body));
            notificationBuilder.setStyle(bigPictureStyle);
            notificationBuilder.setContentText(Html.fromHtml(body));
        } else {
            notificationBuilder.setContentText(Html.fromHtml(body));
        }
        notificationBuilder.setContentIntent(pendingIntent);

        notificationManagerCompat = NotificationManagerCompat.from(app);
        // Without the runtime notification permission nothing is posted and no error is raised.
        if (ContextCompat.checkSelfPermission(app, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            // The fixed id 999 makes each notification replace the one posted before it.
            notificationManagerCompat.notify(999, notificationBuilder.build());
        }
    }
}
